/*
 * Runs a draggable floating icon over other apps and, when the icon is tapped, a menu window that
 * shows type matchups. The matchups come either from a Pokémon name typed into an autocomplete
 * field or from two types picked in spinners. onCreate adds the icon, restores its saved position
 * and parses the JSON tables in PokemonData that later lookups need. The icon's touch listener
 * drags the icon, saves its position and opens the menu on a short press. The search field feeds
 * onInputChange and the spinners feed calculateBonusByTypes, and both fill and show the same
 * shared result text views. Closing the menu only removes its window, while the close-app button
 * stops the service so onDestroy removes whatever windows are left.
 */
package net.dalvira.gohelper;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatingService extends Service
{
    /**
     * Static flag set once the icon has been added to the window manager and cleared in onDestroy.
     */
    public static boolean isRunning=false;
    private WindowManager windowManager;
    private ImageView chatHead;
    private WindowManager.LayoutParams params;
    private View floatingMenu=null;
    public SharedPreferences settings;
    public SharedPreferences.Editor settingsEditor;

    /**
     * Attacking types walked by calculateBonusByTypes; each name is used as a JSON key in both
     * lookup tables, and the array order is the order in which names are appended to the result
     * lists.
     */
    public String[] types={"Normal","Fire","Water","Electric","Grass","Ice","Fight","Poison","Ground","Flying","Psychic","Bug","Rock","Ghost","Dragon","Dark","Steel","Fairy"};
    public Spinner lstType1,lstType2;
    /**
     * These fields are bound in createFloatingMenu and rebound each time a new menu is inflated;
     * they are null until the first menu is built, so any code touching them must run after that.
     */
    public TextView txtVeryWeakTo,txtVeryWeakToList,txtWeakTo,txtWeakToList,txtResistantTo,txtResistantToList,txtStrongTo,txtStrongToList,txtPokemonName;

    @Override
    public void onCreate()
    {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Holds the icon position under the keys x and y; it is written on every release and read
        // back below, so the icon reappears where it was left.
        settings = getSharedPreferences("FloatingIconPref", MODE_PRIVATE);

        chatHead = new ImageView(this);
        chatHead.setImageResource(R.drawable.float_logo);

        chatHead.setOnTouchListener(new View.OnTouchListener()
        {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // The window and finger positions are recorded at press time, and moves
                        // are applied as offsets from them, so the icon does not jump under the
                        // finger. E.g. window at (100,50), press at raw (120,70), finger moved to
                        // (150,90): params becomes (130,70).
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        lastPressTime=System.currentTimeMillis();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The position is saved on every release, whether it was a tap or a drag.
                        // A release less than 200 ms after the press counts as a tap even if the
                        // icon moved, and opens the menu.
                        settingsEditor=settings.edit();
                        settingsEditor.putInt("x",params.x);
                        settingsEditor.putInt("y",params.y);
                        settingsEditor.commit();
                        if(System.currentTimeMillis()-lastPressTime<200)
                        {
                            createFloatingMenu();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        windowManager.updateViewLayout(chatHead, params);
                        return true;
                }
                return false;
            }
        });

        // TYPE_PHONE with FLAG_NOT_FOCUSABLE draws the icon over other apps without taking key
        // focus. Gravity TOP|LEFT makes x and y offsets from the top-left corner, matching the
        // stored values, which default to (0,0).
        params=new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = settings.getInt("x",0);
        params.y = settings.getInt("y",0);

        windowManager.addView(chatHead, params);
        isRunning=true;

        // The embedded JSON strings are parsed on each service start; if parsing fails, the stack
        // trace is printed and any table not yet assigned keeps its previous value.
        try
        {
            PokemonData.pokemonData=new JSONObject(PokemonData.jsonData);
            PokemonData.weaknessesData=new JSONObject(PokemonData.jsonDataWeaknesses);
            PokemonData.strengthData=new JSONObject(PokemonData.jsonDataWeaknesses);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Overlay windows are not children of the service, so both must be removed from the window
        // manager here or they would stay on screen after it stops.
        if(floatingMenu!=null)
        {
            windowManager.removeView(floatingMenu);
            floatingMenu=null;
        }
        if(chatHead!=null)
        {
            windowManager.removeView(chatHead);
        }
        isRunning=false;
    }

    /**
     * Press time recorded on ACTION_DOWN and compared on ACTION_UP to tell a tap from a drag.
     */
    long  lastPressTime;

    @Override
    public IBinder onBind(Intent intent)
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void createFloatingMenu()
    {
        // The null check stops repeated taps from adding a second menu window; the close button
        // resets the field so that the next tap builds a fresh menu.
        if(floatingMenu==null)
        {
            // Unlike the icon, this window leaves out FLAG_NOT_FOCUSABLE so it can take focus and
            // the search field can receive typing; it spans the screen width at the top.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The Material theme is set on the application context before the inflater is
                // taken from it, so views inflated for the overlay use that theme on Lollipop and
                // later.
                getApplicationContext().setTheme(android.R.style.Theme_Material);
            }
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            floatingMenu = inflater.inflate(R.layout.floating_menu, null);

            floatingMenu.findViewById(R.id.btnCloseOverlay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This removes only the menu, leaving the icon and the service running;
                    // clearing the field lets createFloatingMenu rebuild the menu.
                    windowManager.removeView(floatingMenu);
                    floatingMenu=null;
                }
            });
            floatingMenu.findViewById(R.id.btnCloseApp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stopping the service triggers onDestroy, which removes both windows; all of
                    // this app's notifications are cancelled as well.
                    stopService(new Intent(FloatingService.this, FloatingService.class));
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                }
            });
            floatingMenu.findViewById(R.id.btnSearchByPokemon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Search-by-name mode shows the text field and hides the spinners and every
                    // result view, so results left over from type mode disappear.
                    floatingMenu.findViewById(R.id.txtSearch).setVisibility(View.VISIBLE);
                    lstType1.setVisibility(View.GONE);
                    lstType2.setVisibility(View.GONE);
                    txtVeryWeakTo.setVisibility(View.GONE);
                    txtVeryWeakToList.setVisibility(View.GONE);
                    txtWeakTo.setVisibility(View.GONE);
                    txtWeakToList.setVisibility(View.GONE);
                    txtResistantTo.setVisibility(View.GONE);
                    txtResistantToList.setVisibility(View.GONE);
                    txtStrongTo.setVisibility(View.GONE);
                    txtStrongToList.setVisibility(View.GONE);
                    txtPokemonName.setVisibility(View.GONE);
                }
            });
            floatingMenu.findViewById(R.id.btnSearchByType).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type mode hides the search field and any old results, then resets both
                    // spinners to the first entry; if that changes a selection, its listener
                    // recomputes the results for the new pair.
                    floatingMenu.findViewById(R.id.txtSearch).setVisibility(View.GONE);
                    txtVeryWeakTo.setVisibility(View.GONE);
                    txtVeryWeakToList.setVisibility(View.GONE);
                    txtWeakTo.setVisibility(View.GONE);
                    txtWeakToList.setVisibility(View.GONE);
                    txtResistantTo.setVisibility(View.GONE);
                    txtResistantToList.setVisibility(View.GONE);
                    txtStrongTo.setVisibility(View.GONE);
                    txtStrongToList.setVisibility(View.GONE);
                    txtPokemonName.setVisibility(View.GONE);
                    lstType1.setVisibility(View.VISIBLE);
                    lstType2.setVisibility(View.VISIBLE);
                    lstType1.setSelection(0);
                    lstType2.setSelection(0);
                }
            });
            ((AutoCompleteTextView) floatingMenu.findViewById(R.id.txtSearch)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit reruns the lookup with the full current text.
                    onInputChange(s.toString());
                }
            });
            ArrayAdapter adapter = new PokemonAutocompleteAdapter(this, R.layout.pokemon_autocomplete_item, PokemonData.pokemonNames, inflater);
            ((AutoCompleteTextView) floatingMenu.findViewById(R.id.txtSearch)).setAdapter(adapter);
            ((AutoCompleteTextView) floatingMenu.findViewById(R.id.txtSearch)).setDropDownVerticalOffset(0);

            lstType1 = floatingMenu.findViewById(R.id.lstType1);
            lstType2 = floatingMenu.findViewById(R.id.lstType2);

            lstType1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    Log.d("GOHELPER", "Selected type 1 " + PokemonData.pokemonTypes[position]);
                    // A change in either spinner recomputes with both current selections, so the
                    // pair is always evaluated together. calculateBonusByTypes uses the result
                    // views, which are bound below before the menu is added to the window manager.
                    calculateBonusByTypes(lstType1.getSelectedItem().toString(), lstType2.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                }
            });

            lstType2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    Log.d("GOHELPER", "Selected type 2 " + PokemonData.pokemonTypes[position]);
                    calculateBonusByTypes(lstType1.getSelectedItem().toString(), lstType2.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                }
            });
            lstType1.setAdapter(new ArrayAdapter(this, R.layout.text_view, PokemonData.pokemonTypes));
            lstType2.setAdapter(new ArrayAdapter(this, R.layout.text_view, PokemonData.pokemonTypes));
            txtVeryWeakTo = floatingMenu.findViewById(R.id.txtVeryWeakTo);
            txtVeryWeakToList = floatingMenu.findViewById(R.id.txtVeryWeakToList);
            txtWeakTo = floatingMenu.findViewById(R.id.txtWeakTo);
            txtWeakToList = floatingMenu.findViewById(R.id.txtWeakToList);
            txtResistantTo = floatingMenu.findViewById(R.id.txtResistantTo);
            txtResistantToList = floatingMenu.findViewById(R.id.txtResistantToList);
            txtStrongTo = floatingMenu.findViewById(R.id.txtStrongTo);
            txtStrongToList = floatingMenu.findViewById(R.id.txtStrongToList);
            txtPokemonName = floatingMenu.findViewById(R.id.txtPokemonName);

            // The menu starts with only the search field visible, matching search-by-name mode.
            lstType1.setVisibility(View.GONE);
            lstType2.setVisibility(View.GONE);

            txtVeryWeakTo.setVisibility(View.GONE);
            txtVeryWeakToList.setVisibility(View.GONE);
            txtWeakTo.setVisibility(View.GONE);
            txtWeakToList.setVisibility(View.GONE);
            txtResistantTo.setVisibility(View.GONE);
            txtResistantToList.setVisibility(View.GONE);
            txtStrongTo.setVisibility(View.GONE);
            txtStrongToList.setVisibility(View.GONE);
            txtPokemonName.setVisibility(View.GONE);

            windowManager.addView(floatingMenu, params);

            // Focus plus a synthetic tap are used to bring up the keyboard inside the overlay.
            setFocusOnTextfieldDelayed();
        }
    }

    public void onInputChange(String txt)
    {
        try
        {
            // Capitalization is normalized to match the JSON keys: first letter upper case, the
            // rest lower, e.g. "aBCd" becomes "Abcd". Input of length 0 or 1 is looked up exactly
            // as typed.
            if(txt.length()>1)
            {
                txt=txt.toLowerCase();
                txt=txt.substring(0,1).toUpperCase()+txt.substring(1).toLowerCase();
            }
            Log.d("GOHelper", "onInputChange:" + txt);
            // count can only be 0 or 1. An exact key match shows results; partial or unknown text
            // hides them.
            int count = 0;
            if (PokemonData.pokemonData.has(txt))
            {
                count++;
            }
            if (count == 1)
            {
                Log.d("GOHelper", "Pokemon trovato!");
                String type1 = PokemonData.pokemonData.getJSONObject(txt).getString("Type1");
                String type2 = PokemonData.pokemonData.getJSONObject(txt).getString("Type2");
                // Order matters here: calculateBonusByTypes hides the name label, so it must run
                // before the label is filled and shown. An empty Type2 marks a single-type entry,
                // which is shown as just "(Type1)".
                calculateBonusByTypes(type1, type2);
                if(type2.length()>0)
                    txtPokemonName.setText(txt+" ("+type1+"/"+type2+")");
                else
                    txtPokemonName.setText(txt+" ("+type1+")");
                txtPokemonName.setVisibility(View.VISIBLE);
            }
            else
            {
                txtVeryWeakTo.setVisibility(View.GONE);
                txtVeryWeakToList.setVisibility(View.GONE);
                txtWeakTo.setVisibility(View.GONE);
                txtWeakToList.setVisibility(View.GONE);
                txtResistantTo.setVisibility(View.GONE);
                txtResistantToList.setVisibility(View.GONE);
                txtStrongTo.setVisibility(View.GONE);
                txtStrongToList.setVisibility(View.GONE);
                txtPokemonName.setVisibility(View.GONE);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public void setFocusOnTextfieldDelayed()
    {
        // The Handler is bound to the calling thread's looper. After 200 ms it sends a down and an
        // up event at (0,0) to the field, acting as a tap so the input method opens for it. The
        // runnable looks up floatingMenu when it runs, not when it is posted.
        floatingMenu.findViewById(R.id.txtSearch).requestFocus();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EditText txtSearch = floatingMenu.findViewById(R.id.txtSearch);
                txtSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN , 0, 0, 0));
                txtSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP , 0, 0, 0));
            }
        }, 200);
    }

    private void calculateBonusByTypes(String type1,String type2)
    {
        // Every call starts blank, with all result views hidden and all lists cleared, so earlier
        // results never mix with new ones. This also hides the name label, which onInputChange
        // shows again afterwards.
        txtVeryWeakTo.setVisibility(View.GONE);
        txtVeryWeakToList.setVisibility(View.GONE);
        txtWeakTo.setVisibility(View.GONE);
        txtWeakToList.setVisibility(View.GONE);
        txtResistantTo.setVisibility(View.GONE);
        txtResistantToList.setVisibility(View.GONE);
        txtStrongTo.setVisibility(View.GONE);
        txtStrongToList.setVisibility(View.GONE);
        txtPokemonName.setVisibility(View.GONE);

        txtVeryWeakToList.setText("");
        txtWeakToList.setText("");
        txtResistantToList.setText("");
        txtStrongToList.setText("");
        // "None" means no type, and a lone second type moves into the first slot. E.g.
        // ("None","Fire") becomes ("Fire",""). If both end up empty, nothing is looked up and
        // every view stays hidden.
        if (type1.compareTo("None") == 0) type1 = "";
        if (type2.compareTo("None") == 0) type2 = "";
        // The same type picked twice counts once.
        if (type2.compareTo(type1) == 0) type2 = "";
        if (type2.length() > 0 && type1.length() == 0)
        {
            type1 = type2;
            type2 = "";
        }
        if (type1.length() != 0 || type2.length() != 0)
        {
            try
            {
                for (int i = 0; i < types.length; i++)
                {
                    // val multiplies the weaknessesData entries for types[i] under each selected
                    // type. strengthVal reads strengthData the other way round: row types[i],
                    // column each selected type. With a single type, only its factor is used.
                    double val = PokemonData.weaknessesData.getJSONObject(type1).getDouble(types[i]);
                    if (type2.length() > 0)
                        val *= PokemonData.weaknessesData.getJSONObject(type2).getDouble(types[i]);

                    double strengthVal = PokemonData.strengthData.getJSONObject(types[i]).getDouble(type1);
                    if (type2.length() > 0)
                        strengthVal *= PokemonData.strengthData.getJSONObject(types[i]).getDouble(type2);
                    Log.d("GOHelper",types[i]+" : "+val);
                    // The product is sorted into buckets. At least 2.5 goes to very weak and at
                    // least 1.25 to weak. Anything else goes to resistant, except exactly 1 or
                    // below 0.001. E.g. factors 2 and 2 give 4 (very weak), 2 alone gives 2
                    // (weak), and 2 and 0.5 give 1, which lands in no list. Each header is shown
                    // on its first hit.
                    if (val >= 2.5)
                    {
                        txtVeryWeakToList.append("  " + types[i] + "  ");
                        txtVeryWeakTo.setVisibility(View.VISIBLE);
                        txtVeryWeakToList.setVisibility(View.VISIBLE);
                    }
                    else if (val >= 1.25)
                    {
                        txtWeakToList.append("  " + types[i] + "  ");
                        txtWeakTo.setVisibility(View.VISIBLE);
                        txtWeakToList.setVisibility(View.VISIBLE);
                    }
                    else if (val != 1 && val >= 0.001)
                    {
                        txtResistantToList.append("  " + types[i] + "  ");
                        txtResistantTo.setVisibility(View.VISIBLE);
                        txtResistantToList.setVisibility(View.VISIBLE);
                    }
                    // This check is independent of the buckets above, so a type can appear in the
                    // strong-to list as well as in one weakness list.
                    if (strengthVal >= 1.25)
                    {
                        txtStrongToList.append("  " + types[i] + "  ");
                        txtStrongTo.setVisibility(View.VISIBLE);
                        txtStrongToList.setVisibility(View.VISIBLE);
                    }
                }
            }
            catch (JSONException e)
            {
                // A missing key in either table ends the loop early, leaving only the types
                // processed so far in the lists.
                e.printStackTrace();
            }
        }
    }
}
