/*
 * Renders rows of the name autocomplete dropdown, each showing a name and two colour bars for its
 * types. The types are looked up in PokemonData.pokemonData and coloured with
 * PokemonData.getColorByType. Rows are recycled through a DataHolder kept in each view's tag.
 */
package net.dalvira.gohelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.json.JSONException;

public class PokemonAutocompleteAdapter extends ArrayAdapter<String>
{
    Context context;
    int layoutResourceId;
    String data[] = null;
    private LayoutInflater layoutInflater;

    public PokemonAutocompleteAdapter(Context context, int layoutResourceId, String[] data, LayoutInflater li) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.layoutInflater=li;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        DataHolder holder = null;

        // A new row is inflated only when none is offered for reuse; its child views are found
        // once and cached in the tag, so recycled rows skip findViewById.
        if (row == null) {
            row = layoutInflater.inflate(layoutResourceId, parent, false);

            holder = new DataHolder();
            holder.type1 = row.findViewById(R.id.bgType1);
            holder.type2 = row.findViewById(R.id.bgType2);
            holder.txtTitle = row.findViewById(R.id.txtTitleListItemPokemonAC);

            row.setTag(holder);
        } else {
            holder = (DataHolder) row.getTag();
        }
        // getItem reads the adapter's current, possibly filtered, list rather than the raw data
        // array.
        String title = getItem(position);
        holder.txtTitle.setText(title);
        try
        {
            String type1 = PokemonData.pokemonData.getJSONObject(title).getString("Type1");
            String type2 = PokemonData.pokemonData.getJSONObject(title).getString("Type2");

            holder.type1.setBackgroundColor(PokemonData.getColorByType(type1));
            // Single-type entries paint both bars in the first type's colour. If the name is not a
            // key, the exception is caught and a recycled row keeps its previous colours.
            if (type2.length() == 0)
                holder.type2.setBackgroundColor(PokemonData.getColorByType(type1));
            else
                holder.type2.setBackgroundColor(PokemonData.getColorByType(type2));
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        return row;
    }

    static class DataHolder {
        TextView txtTitle;
        View type1,type2;
    }
}
