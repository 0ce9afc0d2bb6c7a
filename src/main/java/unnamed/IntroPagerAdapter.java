/*
 * Supplies the intro pager's pages from three parallel arrays indexed by position: image, title
 * and text. The page count is the length of images, so all three arrays must keep the same length
 * and order; otherwise binding a later page would read past a shorter array.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

/** The four intro pages shown by the ViewPager2 of IntroActivity. */
public final class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.PageHolder> {
    public static final int[] images = {R.drawable.intro_page_1, R.drawable.intro_page_2, R.drawable.intro_page_3, R.drawable.intro_page_4};
    public static final int[] titles = {R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3, R.string.intro_title_4};
    public static final int[] texts = {R.string.intro_text_1, R.string.intro_text_2, R.string.intro_text_3, R.string.intro_text_4};

    public final Context context;

    public IntroPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Looks up the page views once at creation, so binding only sets content.
     */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView text;

        public PageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivIntro);
            title = view.findViewById(R.id.tvIntroTitle);
            text = view.findViewById(R.id.tvIntroText);
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView adds
        // the view itself.
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_intro_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // position runs from 0 to 3 here; titles and texts hold string resource ids, which go
        // through the setText(int) overload.
        holder.image.setImageResource(images[position]);
        holder.title.setText(titles[position]);
        holder.text.setText(texts[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }
}
