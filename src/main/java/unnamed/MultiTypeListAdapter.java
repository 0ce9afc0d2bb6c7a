/*
 * One RecyclerView adapter serves four list layouts, chosen by a mode fixed at construction. Mode
 * 0 lists SavedPhoto entries, mode 1 lists country entries read from a JSONArray, mode 2 shows two
 * action tiles followed by image Uris, and any other mode lists PaperModel entries. Callers must
 * set items to the collection the mode expects before the list is shown, since counting and
 * binding cast it without checks. In mode 2, getItemViewType sorts positions into action and image
 * kinds, onCreateViewHolder inflates the matching layout, and onBindViewHolder offsets positions
 * by two to reach the list.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

import java.util.ArrayList;

import np.NPFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the adapter's layout mode. It is not the RecyclerView view type passed to
     * onCreateViewHolder, which only matters in mode 2.
     */
    public final int viewType;
    /**
     * Backing data, typed by mode: an ArrayList for modes 0, 2 and the default, a JSONArray for
     * mode 1. A wrong type fails with ClassCastException.
     */
    public Object items;
    public Object extra;

    public MultiTypeListAdapter(int type) {
        this.viewType = type;
    }
    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((JSONArray) this.items).length();
            case 2:
                // The two leading action tiles come before the images, e.g. 3 Uris give 5 rows.
                return ((ArrayList) this.items).size() + 2;
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 2:
                // Position 0 gives type 0 (camera tile), position 1 gives type 1 (gallery tile),
                // and position 2 and above give type 2 (image row).
                return position != 1 ? (position == 0 ? 0 : 2) : 1;
            default:
                // Other modes keep the base class default, so all their rows share one type.
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                ((CommonSizeViewHolder) holder).binding.titleView.setText(((SavedPhoto) ((ArrayList) this.items).get(position)).title);
                ((CommonSizeViewHolder) holder).binding.pathView.setText(((SavedPhoto) ((ArrayList) this.items).get(position)).filePath);
                ((CommonSizeViewHolder) holder).binding.thumbnailView.setText(((SavedPhoto) ((ArrayList) this.items).get(position)).thumbnailPath);
                return;
            case 1:
                try {
                    // A missing key or a value of the wrong type throws JSONException. It is
                    // printed, and the row's views keep whatever their previous binding left.
                    JSONObject jsonObject = ((JSONArray) this.items).getJSONObject(position);
                    String countryName = jsonObject.getString("CountryName");
                    float ratioX = (float) jsonObject.getDouble("ratioX");
                    float ratioY = (float) jsonObject.getDouble("ratioY");
                    String setUnit = jsonObject.getString("setUnit");
                    ((CountryViewHolder) holder).countryNameTextView.setText(countryName);
                    ((CountryViewHolder) holder).ratioXTextView.setText(String.valueOf(ratioX));
                    ((CountryViewHolder) holder).ratioYTextView.setText(String.valueOf(ratioY));
                    ((CountryViewHolder) holder).setUnitTextView.setText(setUnit);
                    ((CountryViewHolder) holder).itemView.setOnClickListener(new CountryClickListener(this,countryName, position, ratioX, ratioY, setUnit));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // The holder's class picks the branch, matching what onCreateViewHolder built for
                // the view type.
                if (holder instanceof ActionViewHolder) {
                    final ActionViewHolder actionHolder = (ActionViewHolder) holder;
                    // Only positions 0 and 1 get an action holder, so any non-zero position here
                    // is the gallery tile, tagged 1 for its listener.
                    if (position == 0) {
                        actionHolder.imageView.setImageResource(R.drawable.ic_camera_light);
                        actionHolder.itemView.setOnClickListener(new FeedbackClickListener(this,0));
                    } else {
                        actionHolder.imageView.setImageResource(R.drawable.ic_gallery_light);
                        actionHolder.itemView.setOnClickListener(new FeedbackClickListener(this,1));
                    }
                } else if (holder instanceof ImageHolder) {
                    final ImageHolder imageHolder = (ImageHolder) holder;
                    // Subtracting the two action rows maps an adapter position to a list index,
                    // e.g. position 4 shows the Uri at index 2.
                    final Uri imageUri = (Uri) ((ArrayList) this.items).get(position - 2);
                    imageHolder.imageView.setImageURI(imageUri);
                    // The remove button's listener is given the bound position, tag 1 and the
                    // holder.
                    imageHolder.removeButton.setOnClickListener(new ItemClickListener(this,position, 1, imageHolder));
                }
                return;
            default:
                ((BindingViewHolder) holder).binding.nameView.setText(((PaperModel) ((ArrayList) this.items).get(position)).name);
                ((BindingViewHolder) holder).binding.sizeView.setText(((PaperModel) ((ArrayList) this.items).get(position)).label);
                ((BindingViewHolder) holder).itemView.setOnClickListener(new ClickDispatcher(this,position, 3));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Switches on the adapter mode; the viewType argument is consulted only in mode 2.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.most_common_list, parent, false);
                return new CommonSizeViewHolder(this, view);
            case 1:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
                CountryViewHolder holder1 = new CountryViewHolder(itemView);
                // View lookups happen once here and are kept on the holder, so binding does not
                // search the view tree again.
                holder1.countryNameTextView = (TextView) itemView.findViewById(NPFog.d(2138144557));
                holder1.ratioXTextView = (TextView) itemView.findViewById(NPFog.d(2138143294));
                holder1.ratioYTextView = (TextView) itemView.findViewById(NPFog.d(2138143295));
                holder1.setUnitTextView = (TextView) itemView.findViewById(NPFog.d(2138143409));
                return holder1;
            case 2:
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                // Types 0 and 1 both use the action layout; every other type uses the image layout
                // with its remove button.
                if (viewType == 0 || viewType == 1) {
                    View view1 = inflater2.inflate(R.layout.item_feedback_action, parent, false);
                    holder = new ActionViewHolder(view1);
                    ((ActionViewHolder) holder).imageView = (ImageView) view1.findViewById(NPFog.d(2138144282));
                } else {
                    View view2 = inflater2.inflate(R.layout.item_feedback_image, parent, false);
                    holder = new ImageHolder(view2);
                    ((ImageHolder) holder).imageView = (ImageView) view2.findViewById(NPFog.d(2138144725));
                    ((ImageHolder) holder).removeButton = (ImageView) view2.findViewById(NPFog.d(2138144719));
                }
                return holder;
            default:
                // Inflated with a null parent, so the item's root layout params are not generated
                // for the RecyclerView.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.paper_size_list, null, false);
                BindingViewHolder viewHolder2 = new BindingViewHolder(v);
                // Reads back the data binding of the inflated view and keeps it on the holder for
                // onBindViewHolder.
                viewHolder2.binding = (PaperSizeListBinding) DataBindingUtil.getBinding(v);
                return viewHolder2;
        }
    }

}
