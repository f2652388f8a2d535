/*
 * Backs two RecyclerView lists, chosen by which constructor runs. One shows category cards whose
 * items come from an AsyncListDiffer. The other shows color swatches read straight from a list of
 * numbers. Every override branches on kind, so they must agree: kind 0 creates CategoryViewHolder
 * and binds Category items, while color mode inflates the layout id held in lastPosition and binds
 * ColorViewHolder. A category row gets its lock state, a label, a Glide-loaded rounded thumbnail
 * and a zoom-in the first time its position is reached.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.singleton.ItemDiffCallback;
import app.wallpapers.util.AppHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.card.MaterialCardView;
import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.data.models.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Two kinds: 0 lists categories through an AsyncDiffer, and 1 lists colors from source. In color
 * mode, lastPosition holds a layout resource id, not a position.
 */
public final class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final Context context;
    public final Object source;
    public int lastPosition;
    /**
     * Only the category constructor sets the differ, and every read of it sits in a kind 0 branch.
     * In color mode it stays null.
     */
    public Object differ;

    /**
     * In color mode, the colors list must hold color ints as Number values. The layout argument is
     * the item layout to inflate; only item_palette_name shows the hex label.
     */
    public CollectionAdapter(Context context, ArrayList colors, int layout) {
        super();
        this.kind = 1;
        this.context = context;
        this.source = colors;
        this.lastPosition = layout;
    }

    public CollectionAdapter(Context context, FragmentActivity owner) {
        super();
        this.kind = 0;
        this.context = context;
        this.source = owner;
        // Starting at -1 makes the first bound row, position 0, count as new so that it animates.
        this.lastPosition = -1;
        this.differ = new AsyncListDiffer(this, new ItemDiffCallback(0));
    }

    /**
     * Drops the alpha byte and prints the RGB part as six uppercase hex digits behind a fixed FF.
     * For example, 0x80123ABC gives #FF123ABC and -1 gives #FFFFFFFF.
     */
    public static String formatHexColor(int color) {
        return String.format("#FF%06X", color & 0xFFFFFF);
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                List currentList = ((AsyncListDiffer) this.differ).getCurrentList();
                return currentList.size();
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;

                List currentList = ((AsyncListDiffer) this.differ).getCurrentList();
                Category category = (Category) currentList.get(position);

                ImageView lockIcon = categoryHolder.lockIcon;
                // Only premium categories show the lock.
                lockIcon.setVisibility(category.isPremium() ? View.VISIBLE : View.GONE);

                // A row gets the open-lock image when its category is purchased or the user is
                // upgraded, and the closed lock otherwise. The image is set even for non-premium
                // rows, where the icon stays hidden.
                boolean fullAccess = AppHelper.createAdapter(this.context).getUser().isUpgraded();
                if (!category.isPurchased() && !fullAccess) {
                    lockIcon.setImageResource(R.drawable.ws_lock_stroke);
                } else {
                    lockIcon.setImageResource(R.drawable.ws_unlock_stroke);
                }

                categoryHolder.categoryText.setText(category.getName());
                // Integer division rounds the count down to a multiple of ten. For example, 47
                // shows "40+ walls" and 9 shows "0+ walls".
                categoryHolder.descriptionText.setText(((category.getCount() / 10) * 10) + "+ walls");
                MaterialCardView materialCardView = categoryHolder.card;
                // The category id becomes the card's transition name, so cards carry distinct
                // names as long as their ids differ.
                materialCardView.setTransitionName(String.valueOf(category.getId()));
                materialCardView.setOnClickListener(new ClickHandler(this, 0, category));

                RequestManager requestManager = Glide.with(this.context);
                RequestBuilder<Bitmap> options = requestManager.asBitmap().load(category.getThumbnail()).dontTransform().dontAnimate();
                // These transformations replace those cleared by dontTransform. CenterCrop runs
                // first, so the corners are cut on the cropped bitmap.
                Transformation[] transformations = new Transformation[2];
                transformations[0] = new CenterCrop();
                // The corner radius follows the card's radius so the bitmap corners line up with
                // the card outline.
                int radius = (int) materialCardView.getRadius();
                transformations[1] = new RoundedCorners(radius);
                RequestBuilder<Bitmap> request = options.transform(transformations);
                BitmapTransitionOptions transition = new BitmapTransitionOptions();
                DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().build();
                transition.transition(new BitmapTransitionFactory(crossFadeFactory));
                // ImageLoadListener kind 0 builds a Palette from the loaded bitmap for this
                // holder.
                request.transition(transition).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new ImageLoadListener(0, categoryHolder)).into(categoryHolder.thumbnail);

                // Items appearing below the furthest position bound so far get a zoom-in effect.
                if (position > this.lastPosition) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.zoom_in);
                    categoryHolder.transformationLayout.startAnimation(loadAnimation);
                    this.lastPosition = position;
                }
                break;
            default:
                ColorViewHolder colorHolder = (ColorViewHolder) holder;

                List currentColors = (List) this.source;
                Number colorInt = (Number) currentColors.get(position);
                int colorValue = colorInt.intValue();

                MaterialCardView colorCard = colorHolder.colorCard;
                colorCard.setCardBackgroundColor(colorValue);

                String hexCode = formatHexColor(colorValue);
                TextView colorTextView = colorHolder.colorText;
                colorTextView.setText(hexCode);

                // In color mode lastPosition is a layout id, so this tests which layout the rows
                // were inflated from.
                boolean isPalette = lastPosition == R.layout.item_palette_name;

                colorTextView.setVisibility(isPalette ? View.VISIBLE : View.GONE);

                colorCard.setOnClickListener(new ColorNameClickListener(this, colorHolder, colorValue));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.item_collection, parent, false);
                return new CategoryViewHolder(itemView);
            default:
                LayoutInflater colorInflater = LayoutInflater.from(parent.getContext());
                // Inflates whatever layout id the color constructor received. That layout must
                // contain cardColor and textColor, because binding calls methods on both views.
                int colorLayout = this.lastPosition;
                View colorItemView = colorInflater.inflate(colorLayout, parent, false);
                return new ColorViewHolder(colorItemView);
        }
    }
}
