/*
 * Holds the static data the floating helper reads: a type list for the spinners, a
 * defender-by-attacker multiplier chart and a name-to-types table kept as JSON text, a plain name
 * array, and a type-to-colour mapping. Everything is static and shared by the whole process, and
 * the JSONObject fields stay null until FloatingService has parsed the strings, so readers must
 * run after the service's onCreate. The chart's rows and columns, the Type1/Type2 values,
 * pokemonTypes after "None" and the cases of getColorByType all use the same eighteen spellings,
 * and a mismatch shows up only as a missing key or a grey swatch, never as a compile error. A pair
 * of types is rated by multiplying its two rows, as the expected results in FloatingServiceTest
 * show: Fire/Flying against Rock gives 2 × 2 = 4, and against Ground gives 2 × 0 = 0.
 */
package net.dalvira.gohelper;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * The creatures of the first generation with their current types, and the type chart. Type names
 * are spelled as in FloatingService.types.
 */
public class PokemonData
{
    /**
     * Parsed from the strings below by FloatingService.onCreate.
     */
    public static JSONObject pokemonData,weaknessesData,strengthData;

    /**
     * The spinners' items; "None" stands for no type.
     */
    public static String[] pokemonTypes={"None","Normal","Fire","Water","Electric","Grass","Ice","Fight","Poison","Ground","Flying","Psychic","Bug","Rock","Ghost","Dragon","Dark","Steel","Fairy"};

    /**
     * Defending type -> attacking type -> damage multiplier.
     */
    public static String jsonDataWeaknesses=
        "{\"Normal\":{\"Normal\":1,\"Fire\":1,\"Water\":1,\"Electric\":1,\"Grass\":1,\"Ice\":1,\"Fight\":2,\"Poison\":1,\"Ground\":1,\"Flying\":1,\"Psychic\":1,\"Bug\":1,\"Rock\":1,\"Ghost\":0,\"Dragon\":1,\"Dark\":1,\"Steel\":1,\"Fairy\":1}"+
        ",\"Fire\":{\"Normal\":1,\"Fire\":0.5,\"Water\":2,\"Electric\":1,\"Grass\":0.5,\"Ice\":0.5,\"Fight\":1,\"Poison\":1,\"Ground\":2,\"Flying\":1,\"Psychic\":1,\"Bug\":0.5,\"Rock\":2,\"Ghost\":1,\"Dragon\":1,\"Dark\":1,\"Steel\":0.5,\"Fairy\":0.5}"+
        ",\"Water\":{\"Normal\":1,\"Fire\":0.5,\"Water\":0.5,\"Electric\":2,\"Grass\":2,\"Ice\":0.5,\"Fight\":1,\"Poison\":1,\"Ground\":1,\"Flying\":1,\"Psychic\":1,\"Bug\":1,\"Rock\":1,\"Ghost\":1,\"Dragon\":1,\"Dark\":1,\"Steel\":0.5,\"Fairy\":1}"+
        ",\"Electric\":{\"Normal\":1,\"Fire\":1,\"Water\":1,\"Electric\":0.5,\"Grass\":1,\"Ice\":1,\"Fight\":1,\"Poison\":1,\"Ground\":2,\"Flying\":0.5,\"Psychic\":1,\"Bug\":1,\"Rock\":1,\"Ghost\":1,\"Dragon\":1,\"Dark\":1,\"Steel\":0.5,\"Fairy\":1}"+
        ",\"Grass\":{\"Normal\":1,\"Fire\":2,\"Water\":0.5,\"Electric\":0.5,\"Grass\":0.5,\"Ice\":2,\"Fight\":1,\"Poison\":2,\"Ground\":0.5,\"Flying\":2,\"Psychic\":1,\"Bug\":2,\"Rock\":1,\"Ghost\":1,\"Dragon\":1,\"Dark\":1,\"Steel\":1,\"Fairy\":1}"+
        ",\"Ice\":{\"Normal\":1,\"Fire\":2,\"Water\":1,\"Electric\":1,\"Grass\":1,\"Ice\":0.5,\"Fight\":2,\"Poison\":1,\"Ground\":1,\"Flying\":1,\"Psychic\":1,\"Bug\":1,\"Rock\":2,\"Ghost\":1,\"Dragon\":1,\"Dark\":1,\"Steel\":2,\"Fairy\":1}"+
        ",\"Fight\":{\"Normal\":1,\"Fire\":1,\"Water\":1,\"Electric\":1,\"Grass\":1,\"Ice\":1,\"Fight\":1,\"Poison\":1,\"Ground\":1,\"Flying\":2,\"Psychic\":2,\"Bug\":0.5,\"Rock\":0.5,\"Ghost\":1,\"Dragon\":1,\"Dark\":0.5,\"Steel\":1,\"Fairy\":2}"+
        ",\"Poison\":{\"Normal\":1,\"Fire\":1,\"Water\":1,\"Electric\":1,\"Grass\":0.5,\"Ice\":1,\"Fight\":0.5,\"Poison\":0.5,\"Ground\":2,\"Flying\":1,\"Psychic\":2,\"Bug\":0.5,\"Rock\":1,\"Ghost\":1,\"Dragon\":1,\"Dark\":1,\"Steel\":1,\"Fairy\":0.5}"+
        ",\"Ground\":{\"Normal\":1,\"Fire\":1,\"Water\":2,\"Electric\":0,\"Grass\":2,\"Ice\":2,\"Fight\":1,\"Poison\":0.5,\"Ground\":1,\"Flying\":1,\"Psychic\":1,\"Bug\":1,\"Rock\":0.5,\"Ghost\":1,\"Dragon\":1,\"Dark\":1,\"Steel\":1,\"Fairy\":1}"+
        ",\"Flying\":{\"Normal\":1,\"Fire\":1,\"Water\":1,\"Electric\":2,\"Grass\":0.5,\"Ice\":2,\"Fight\":0.5,\"Poison\":1,\"Ground\":0,\"Flying\":1,\"Psychic\":1,\"Bug\":0.5,\"Rock\":2,\"Ghost\":1,\"Dragon\":1,\"Dark\":1,\"Steel\":1,\"Fairy\":1}"+
        ",\"Psychic\":{\"Normal\":1,\"Fire\":1,\"Water\":1,\"Electric\":1,\"Grass\":1,\"Ice\":1,\"Fight\":0.5,\"Poison\":1,\"Ground\":1,\"Flying\":1,\"Psychic\":0.5,\"Bug\":2,\"Rock\":1,\"Ghost\":2,\"Dragon\":1,\"Dark\":2,\"Steel\":1,\"Fairy\":1}"+
        ",\"Bug\":{\"Normal\":1,\"Fire\":2,\"Water\":1,\"Electric\":1,\"Grass\":0.5,\"Ice\":1,\"Fight\":0.5,\"Poison\":1,\"Ground\":0.5,\"Flying\":2,\"Psychic\":1,\"Bug\":1,\"Rock\":2,\"Ghost\":1,\"Dragon\":1,\"Dark\":1,\"Steel\":1,\"Fairy\":1}"+
        ",\"Rock\":{\"Normal\":0.5,\"Fire\":0.5,\"Water\":2,\"Electric\":1,\"Grass\":2,\"Ice\":1,\"Fight\":2,\"Poison\":0.5,\"Ground\":2,\"Flying\":0.5,\"Psychic\":1,\"Bug\":1,\"Rock\":1,\"Ghost\":1,\"Dragon\":1,\"Dark\":1,\"Steel\":2,\"Fairy\":1}"+
        ",\"Ghost\":{\"Normal\":0,\"Fire\":1,\"Water\":1,\"Electric\":1,\"Grass\":1,\"Ice\":1,\"Fight\":0,\"Poison\":0.5,\"Ground\":1,\"Flying\":1,\"Psychic\":1,\"Bug\":0.5,\"Rock\":1,\"Ghost\":2,\"Dragon\":1,\"Dark\":2,\"Steel\":1,\"Fairy\":1}"+
        ",\"Dragon\":{\"Normal\":1,\"Fire\":0.5,\"Water\":0.5,\"Electric\":0.5,\"Grass\":0.5,\"Ice\":2,\"Fight\":1,\"Poison\":1,\"Ground\":1,\"Flying\":1,\"Psychic\":1,\"Bug\":1,\"Rock\":1,\"Ghost\":1,\"Dragon\":2,\"Dark\":1,\"Steel\":1,\"Fairy\":2}"+
        ",\"Dark\":{\"Normal\":1,\"Fire\":1,\"Water\":1,\"Electric\":1,\"Grass\":1,\"Ice\":1,\"Fight\":2,\"Poison\":1,\"Ground\":1,\"Flying\":1,\"Psychic\":0,\"Bug\":2,\"Rock\":1,\"Ghost\":0.5,\"Dragon\":1,\"Dark\":0.5,\"Steel\":1,\"Fairy\":2}"+
        ",\"Steel\":{\"Normal\":0.5,\"Fire\":2,\"Water\":1,\"Electric\":1,\"Grass\":0.5,\"Ice\":0.5,\"Fight\":2,\"Poison\":0,\"Ground\":2,\"Flying\":0.5,\"Psychic\":0.5,\"Bug\":0.5,\"Rock\":0.5,\"Ghost\":1,\"Dragon\":0.5,\"Dark\":1,\"Steel\":0.5,\"Fairy\":0.5}"+
        ",\"Fairy\":{\"Normal\":1,\"Fire\":1,\"Water\":1,\"Electric\":1,\"Grass\":1,\"Ice\":1,\"Fight\":0.5,\"Poison\":2,\"Ground\":1,\"Flying\":1,\"Psychic\":1,\"Bug\":0.5,\"Rock\":1,\"Ghost\":1,\"Dragon\":0,\"Dark\":0.5,\"Steel\":2,\"Fairy\":1}"+
        "}";

    /**
     * Name, with the first letter alone in upper case -> its types; Type2 is empty for a single type.
     */
    public static String jsonData=
        "{\"Bulbasaur\":{\"Type1\":\"Grass\",\"Type2\":\"Poison\"}"+
        ",\"Ivysaur\":{\"Type1\":\"Grass\",\"Type2\":\"Poison\"}"+
        ",\"Venusaur\":{\"Type1\":\"Grass\",\"Type2\":\"Poison\"}"+
        ",\"Charmander\":{\"Type1\":\"Fire\",\"Type2\":\"\"}"+
        ",\"Charmeleon\":{\"Type1\":\"Fire\",\"Type2\":\"\"}"+
        ",\"Charizard\":{\"Type1\":\"Fire\",\"Type2\":\"Flying\"}"+
        ",\"Squirtle\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Wartortle\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Blastoise\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Caterpie\":{\"Type1\":\"Bug\",\"Type2\":\"\"}"+
        ",\"Metapod\":{\"Type1\":\"Bug\",\"Type2\":\"\"}"+
        ",\"Butterfree\":{\"Type1\":\"Bug\",\"Type2\":\"Flying\"}"+
        ",\"Weedle\":{\"Type1\":\"Bug\",\"Type2\":\"Poison\"}"+
        ",\"Kakuna\":{\"Type1\":\"Bug\",\"Type2\":\"Poison\"}"+
        ",\"Beedrill\":{\"Type1\":\"Bug\",\"Type2\":\"Poison\"}"+
        ",\"Pidgey\":{\"Type1\":\"Normal\",\"Type2\":\"Flying\"}"+
        ",\"Pidgeotto\":{\"Type1\":\"Normal\",\"Type2\":\"Flying\"}"+
        ",\"Pidgeot\":{\"Type1\":\"Normal\",\"Type2\":\"Flying\"}"+
        ",\"Rattata\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Raticate\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Spearow\":{\"Type1\":\"Normal\",\"Type2\":\"Flying\"}"+
        ",\"Fearow\":{\"Type1\":\"Normal\",\"Type2\":\"Flying\"}"+
        ",\"Ekans\":{\"Type1\":\"Poison\",\"Type2\":\"\"}"+
        ",\"Arbok\":{\"Type1\":\"Poison\",\"Type2\":\"\"}"+
        ",\"Pikachu\":{\"Type1\":\"Electric\",\"Type2\":\"\"}"+
        ",\"Raichu\":{\"Type1\":\"Electric\",\"Type2\":\"\"}"+
        ",\"Sandshrew\":{\"Type1\":\"Ground\",\"Type2\":\"\"}"+
        ",\"Sandslash\":{\"Type1\":\"Ground\",\"Type2\":\"\"}"+
        ",\"Nidoran\u2640\":{\"Type1\":\"Poison\",\"Type2\":\"\"}"+
        ",\"Nidorina\":{\"Type1\":\"Poison\",\"Type2\":\"\"}"+
        ",\"Nidoqueen\":{\"Type1\":\"Poison\",\"Type2\":\"Ground\"}"+
        ",\"Nidoran\u2642\":{\"Type1\":\"Poison\",\"Type2\":\"\"}"+
        ",\"Nidorino\":{\"Type1\":\"Poison\",\"Type2\":\"\"}"+
        ",\"Nidoking\":{\"Type1\":\"Poison\",\"Type2\":\"Ground\"}"+
        ",\"Clefairy\":{\"Type1\":\"Fairy\",\"Type2\":\"\"}"+
        ",\"Clefable\":{\"Type1\":\"Fairy\",\"Type2\":\"\"}"+
        ",\"Vulpix\":{\"Type1\":\"Fire\",\"Type2\":\"\"}"+
        ",\"Ninetales\":{\"Type1\":\"Fire\",\"Type2\":\"\"}"+
        ",\"Jigglypuff\":{\"Type1\":\"Normal\",\"Type2\":\"Fairy\"}"+
        ",\"Wigglytuff\":{\"Type1\":\"Normal\",\"Type2\":\"Fairy\"}"+
        ",\"Zubat\":{\"Type1\":\"Poison\",\"Type2\":\"Flying\"}"+
        ",\"Golbat\":{\"Type1\":\"Poison\",\"Type2\":\"Flying\"}"+
        ",\"Oddish\":{\"Type1\":\"Grass\",\"Type2\":\"Poison\"}"+
        ",\"Gloom\":{\"Type1\":\"Grass\",\"Type2\":\"Poison\"}"+
        ",\"Vileplume\":{\"Type1\":\"Grass\",\"Type2\":\"Poison\"}"+
        ",\"Paras\":{\"Type1\":\"Bug\",\"Type2\":\"Grass\"}"+
        ",\"Parasect\":{\"Type1\":\"Bug\",\"Type2\":\"Grass\"}"+
        ",\"Venonat\":{\"Type1\":\"Bug\",\"Type2\":\"Poison\"}"+
        ",\"Venomoth\":{\"Type1\":\"Bug\",\"Type2\":\"Poison\"}"+
        ",\"Diglett\":{\"Type1\":\"Ground\",\"Type2\":\"\"}"+
        ",\"Dugtrio\":{\"Type1\":\"Ground\",\"Type2\":\"\"}"+
        ",\"Meowth\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Persian\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Psyduck\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Golduck\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Mankey\":{\"Type1\":\"Fight\",\"Type2\":\"\"}"+
        ",\"Primeape\":{\"Type1\":\"Fight\",\"Type2\":\"\"}"+
        ",\"Growlithe\":{\"Type1\":\"Fire\",\"Type2\":\"\"}"+
        ",\"Arcanine\":{\"Type1\":\"Fire\",\"Type2\":\"\"}"+
        ",\"Poliwag\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Poliwhirl\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Poliwrath\":{\"Type1\":\"Water\",\"Type2\":\"Fight\"}"+
        ",\"Abra\":{\"Type1\":\"Psychic\",\"Type2\":\"\"}"+
        ",\"Kadabra\":{\"Type1\":\"Psychic\",\"Type2\":\"\"}"+
        ",\"Alakazam\":{\"Type1\":\"Psychic\",\"Type2\":\"\"}"+
        ",\"Machop\":{\"Type1\":\"Fight\",\"Type2\":\"\"}"+
        ",\"Machoke\":{\"Type1\":\"Fight\",\"Type2\":\"\"}"+
        ",\"Machamp\":{\"Type1\":\"Fight\",\"Type2\":\"\"}"+
        ",\"Bellsprout\":{\"Type1\":\"Grass\",\"Type2\":\"Poison\"}"+
        ",\"Weepinbell\":{\"Type1\":\"Grass\",\"Type2\":\"Poison\"}"+
        ",\"Victreebel\":{\"Type1\":\"Grass\",\"Type2\":\"Poison\"}"+
        ",\"Tentacool\":{\"Type1\":\"Water\",\"Type2\":\"Poison\"}"+
        ",\"Tentacruel\":{\"Type1\":\"Water\",\"Type2\":\"Poison\"}"+
        ",\"Geodude\":{\"Type1\":\"Rock\",\"Type2\":\"Ground\"}"+
        ",\"Graveler\":{\"Type1\":\"Rock\",\"Type2\":\"Ground\"}"+
        ",\"Golem\":{\"Type1\":\"Rock\",\"Type2\":\"Ground\"}"+
        ",\"Ponyta\":{\"Type1\":\"Fire\",\"Type2\":\"\"}"+
        ",\"Rapidash\":{\"Type1\":\"Fire\",\"Type2\":\"\"}"+
        ",\"Slowpoke\":{\"Type1\":\"Water\",\"Type2\":\"Psychic\"}"+
        ",\"Slowbro\":{\"Type1\":\"Water\",\"Type2\":\"Psychic\"}"+
        ",\"Magnemite\":{\"Type1\":\"Electric\",\"Type2\":\"Steel\"}"+
        ",\"Magneton\":{\"Type1\":\"Electric\",\"Type2\":\"Steel\"}"+
        ",\"Farfetch'd\":{\"Type1\":\"Normal\",\"Type2\":\"Flying\"}"+
        ",\"Doduo\":{\"Type1\":\"Normal\",\"Type2\":\"Flying\"}"+
        ",\"Dodrio\":{\"Type1\":\"Normal\",\"Type2\":\"Flying\"}"+
        ",\"Seel\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Dewgong\":{\"Type1\":\"Water\",\"Type2\":\"Ice\"}"+
        ",\"Grimer\":{\"Type1\":\"Poison\",\"Type2\":\"\"}"+
        ",\"Muk\":{\"Type1\":\"Poison\",\"Type2\":\"\"}"+
        ",\"Shellder\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Cloyster\":{\"Type1\":\"Water\",\"Type2\":\"Ice\"}"+
        ",\"Gastly\":{\"Type1\":\"Ghost\",\"Type2\":\"Poison\"}"+
        ",\"Haunter\":{\"Type1\":\"Ghost\",\"Type2\":\"Poison\"}"+
        ",\"Gengar\":{\"Type1\":\"Ghost\",\"Type2\":\"Poison\"}"+
        ",\"Onix\":{\"Type1\":\"Rock\",\"Type2\":\"Ground\"}"+
        ",\"Drowzee\":{\"Type1\":\"Psychic\",\"Type2\":\"\"}"+
        ",\"Hypno\":{\"Type1\":\"Psychic\",\"Type2\":\"\"}"+
        ",\"Krabby\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Kingler\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Voltorb\":{\"Type1\":\"Electric\",\"Type2\":\"\"}"+
        ",\"Electrode\":{\"Type1\":\"Electric\",\"Type2\":\"\"}"+
        ",\"Exeggcute\":{\"Type1\":\"Grass\",\"Type2\":\"Psychic\"}"+
        ",\"Exeggutor\":{\"Type1\":\"Grass\",\"Type2\":\"Psychic\"}"+
        ",\"Cubone\":{\"Type1\":\"Ground\",\"Type2\":\"\"}"+
        ",\"Marowak\":{\"Type1\":\"Ground\",\"Type2\":\"\"}"+
        ",\"Hitmonlee\":{\"Type1\":\"Fight\",\"Type2\":\"\"}"+
        ",\"Hitmonchan\":{\"Type1\":\"Fight\",\"Type2\":\"\"}"+
        ",\"Lickitung\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Koffing\":{\"Type1\":\"Poison\",\"Type2\":\"\"}"+
        ",\"Weezing\":{\"Type1\":\"Poison\",\"Type2\":\"\"}"+
        ",\"Rhyhorn\":{\"Type1\":\"Ground\",\"Type2\":\"Rock\"}"+
        ",\"Rhydon\":{\"Type1\":\"Ground\",\"Type2\":\"Rock\"}"+
        ",\"Chansey\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Tangela\":{\"Type1\":\"Grass\",\"Type2\":\"\"}"+
        ",\"Kangaskhan\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Horsea\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Seadra\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Goldeen\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Seaking\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Staryu\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Starmie\":{\"Type1\":\"Water\",\"Type2\":\"Psychic\"}"+
        ",\"Mr. mime\":{\"Type1\":\"Psychic\",\"Type2\":\"Fairy\"}"+
        ",\"Scyther\":{\"Type1\":\"Bug\",\"Type2\":\"Flying\"}"+
        ",\"Jynx\":{\"Type1\":\"Ice\",\"Type2\":\"Psychic\"}"+
        ",\"Electabuzz\":{\"Type1\":\"Electric\",\"Type2\":\"\"}"+
        ",\"Magmar\":{\"Type1\":\"Fire\",\"Type2\":\"\"}"+
        ",\"Pinsir\":{\"Type1\":\"Bug\",\"Type2\":\"\"}"+
        ",\"Tauros\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Magikarp\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Gyarados\":{\"Type1\":\"Water\",\"Type2\":\"Flying\"}"+
        ",\"Lapras\":{\"Type1\":\"Water\",\"Type2\":\"Ice\"}"+
        ",\"Ditto\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Eevee\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Vaporeon\":{\"Type1\":\"Water\",\"Type2\":\"\"}"+
        ",\"Jolteon\":{\"Type1\":\"Electric\",\"Type2\":\"\"}"+
        ",\"Flareon\":{\"Type1\":\"Fire\",\"Type2\":\"\"}"+
        ",\"Porygon\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Omanyte\":{\"Type1\":\"Rock\",\"Type2\":\"Water\"}"+
        ",\"Omastar\":{\"Type1\":\"Rock\",\"Type2\":\"Water\"}"+
        ",\"Kabuto\":{\"Type1\":\"Rock\",\"Type2\":\"Water\"}"+
        ",\"Kabutops\":{\"Type1\":\"Rock\",\"Type2\":\"Water\"}"+
        ",\"Aerodactyl\":{\"Type1\":\"Rock\",\"Type2\":\"Flying\"}"+
        ",\"Snorlax\":{\"Type1\":\"Normal\",\"Type2\":\"\"}"+
        ",\"Articuno\":{\"Type1\":\"Ice\",\"Type2\":\"Flying\"}"+
        ",\"Zapdos\":{\"Type1\":\"Electric\",\"Type2\":\"Flying\"}"+
        ",\"Moltres\":{\"Type1\":\"Fire\",\"Type2\":\"Flying\"}"+
        ",\"Dratini\":{\"Type1\":\"Dragon\",\"Type2\":\"\"}"+
        ",\"Dragonair\":{\"Type1\":\"Dragon\",\"Type2\":\"\"}"+
        ",\"Dragonite\":{\"Type1\":\"Dragon\",\"Type2\":\"Flying\"}"+
        ",\"Mewtwo\":{\"Type1\":\"Psychic\",\"Type2\":\"\"}"+
        ",\"Mew\":{\"Type1\":\"Psychic\",\"Type2\":\"\"}"+
        "}";

    /**
     * Holds the same 151 names as the keys of jsonData, in the same order. Each name is spelled in
     * the folded form: first character upper case, the rest lower case. That is why "Mr. mime" has
     * a lower-case m, and why the two Nidoran entries, which differ only in their last character,
     * are separate keys. FloatingServiceTest looks up every entry in pokemonData, so a name added
     * here without a matching jsonData entry fails there with a JSONException.
     */
    public static String[] pokemonNames={
        "Bulbasaur", "Ivysaur", "Venusaur", "Charmander", "Charmeleon", "Charizard", "Squirtle",
        "Wartortle", "Blastoise", "Caterpie", "Metapod", "Butterfree", "Weedle", "Kakuna",
        "Beedrill", "Pidgey", "Pidgeotto", "Pidgeot", "Rattata", "Raticate", "Spearow", "Fearow",
        "Ekans", "Arbok", "Pikachu", "Raichu", "Sandshrew", "Sandslash", "Nidoran\u2640", "Nidorina",
        "Nidoqueen", "Nidoran\u2642", "Nidorino", "Nidoking", "Clefairy", "Clefable", "Vulpix",
        "Ninetales", "Jigglypuff", "Wigglytuff", "Zubat", "Golbat", "Oddish", "Gloom", "Vileplume",
        "Paras", "Parasect", "Venonat", "Venomoth", "Diglett", "Dugtrio", "Meowth", "Persian",
        "Psyduck", "Golduck", "Mankey", "Primeape", "Growlithe", "Arcanine", "Poliwag", "Poliwhirl",
        "Poliwrath", "Abra", "Kadabra", "Alakazam", "Machop", "Machoke", "Machamp", "Bellsprout",
        "Weepinbell", "Victreebel", "Tentacool", "Tentacruel", "Geodude", "Graveler", "Golem",
        "Ponyta", "Rapidash", "Slowpoke", "Slowbro", "Magnemite", "Magneton", "Farfetch'd", "Doduo",
        "Dodrio", "Seel", "Dewgong", "Grimer", "Muk", "Shellder", "Cloyster", "Gastly", "Haunter",
        "Gengar", "Onix", "Drowzee", "Hypno", "Krabby", "Kingler", "Voltorb", "Electrode",
        "Exeggcute", "Exeggutor", "Cubone", "Marowak", "Hitmonlee", "Hitmonchan", "Lickitung",
        "Koffing", "Weezing", "Rhyhorn", "Rhydon", "Chansey", "Tangela", "Kangaskhan", "Horsea",
        "Seadra", "Goldeen", "Seaking", "Staryu", "Starmie", "Mr. mime", "Scyther", "Jynx",
        "Electabuzz", "Magmar", "Pinsir", "Tauros", "Magikarp", "Gyarados", "Lapras", "Ditto",
        "Eevee", "Vaporeon", "Jolteon", "Flareon", "Porygon", "Omanyte", "Omastar", "Kabuto",
        "Kabutops", "Aerodactyl", "Snorlax", "Articuno", "Zapdos", "Moltres", "Dratini", "Dragonair",
        "Dragonite", "Mewtwo", "Mew"};

    /**
     * Maps a type name to an ARGB int for that type's swatch. The match is exact and
     * case-sensitive, so "fire" or "Fire " falls through to grey. "None" from the spinners and the
     * empty Type2 of a single-type creature also get grey. FloatingServiceTest therefore expects
     * callers to pick another colour themselves for an empty second type.
     */
    public static int getColorByType(String type)
    {
        // A String switch compares hash codes and then uses equals, so a null type throws
        // NullPointerException here before any case is tried.
        switch(type)
        {
            // Color.rgb sets alpha to 255, so every swatch is fully opaque; the three arguments
            // are red, green and blue, each in 0..255.
            case "Normal": return Color.rgb(168,167,122);
            case "Fire": return Color.rgb(238,129,48);
            case "Water": return Color.rgb(99,144,240);
            case "Electric": return Color.rgb(247,208,44);
            case "Grass": return Color.rgb(122,199,76);
            case "Ice": return Color.rgb(150,217,214);
            // Spelled "Fight", as in pokemonTypes and both JSON tables; any other spelling for
            // this type reaches the grey default instead.
            case "Fight": return Color.rgb(194,46,40);
            case "Poison": return Color.rgb(163,62,161);
            case "Ground": return Color.rgb(226,191,101);
            case "Flying": return Color.rgb(169,143,243);
            case "Psychic": return Color.rgb(249,85,135);
            case "Bug": return Color.rgb(166,185,26);
            case "Rock": return Color.rgb(182,161,54);
            case "Ghost": return Color.rgb(115,87,151);
            case "Dragon": return Color.rgb(111,53,252);
            case "Dark": return Color.rgb(112,87,70);
            case "Steel": return Color.rgb(183,183,206);
            // The eighteen cases match pokemonTypes after "None" one to one. Adding a type means
            // adding a case here, a row and a column in the chart, and a spinner item.
            case "Fairy": return Color.rgb(214,133,173);
        }
        // Reached for "None", the empty string and any unknown or differently cased name, so all
        // of them share the one grey swatch.
        return Color.GRAY;
    }
}
