/*
 * Sets up the home screen. onCreate inflates one navigation item per entry of tabTitles into
 * tabContainer, draws the DEFAULT_TAB item as selected and keeps its binding in selectedItem. It
 * then colors the title text letter by letter and attaches a ViewPager2 whose swiping is turned
 * off, so pages change only from code. onStart reads the launching intent's action once and either
 * opens SearchActivity or clicks a tab after layout. Leaving by back needs two presses within two
 * seconds, tracked by backPressedOnce. The view binding is built on the first getBinding call and
 * reused after that.
 */
package com.cytanex.wallpapers.main;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewBindingFactory;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ui.binding.ActivityHomeBinding;

import com.cytanex.wallpapers.R;

import app.adapter.ClickHandler;
import app.adapter.StartPagerAdapter;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import navigation.ItemNavigationBinding;

import ui.HomeClickListener;

import app.wallpapers.util.AppHelper;

public final class HomeActivity extends AppCompatActivity {

    /**
     * This is the index of the tab drawn as selected at start into tabTitles, strokeIcons and
     * solidIcons. The pager also opens on this page, so the two stay in step only while both use
     * this constant.
     */
    public static final int DEFAULT_TAB = 0;
    public final Lazy bindingLazy = LazyKt.lazy(new ViewBindingFactory(8, this));
    public boolean backPressedOnce;
    /**
     * onCreate sets this to the binding of the item at DEFAULT_TAB.
     */
    public ItemNavigationBinding selectedItem;

    /**
     * All three arrays are indexed by the same position: tab i uses tabTitles[i], strokeIcons[i]
     * and solidIcons[i]. A new title needs an entry in each icon array, or the icon lookup in
     * onCreate throws ArrayIndexOutOfBoundsException.
     */
    public final Integer[] strokeIcons = new Integer[]{
            R.drawable.ws_home_stroke,
            R.drawable.ws_shapes_stroke,
            R.drawable.ws_favourite_stroke
    };
    /**
     * These are the filled icons shown for the selected tab; strokeIcons holds the outlined ones
     * used for the others.
     */
    public final Integer[] solidIcons = new Integer[]{
            R.drawable.ws_home_solid,
            R.drawable.ws_shapes_solid,
            R.drawable.ws_favourite_solid
    };
    public final String[] tabTitles = new String[]{
            "Home",
            "Category",
            "Favorite"
    };

    /**
     * Resolves the color against the view's own context and wraps it in a single-color tint list,
     * so the icon shows that color in every state.
     */
    public static void tintIcon(ImageView imageView, int colorResId) {
        int fixedColor = imageView.getContext().getColor(colorResId);
        imageView.setImageTintList(ColorStateList.valueOf(fixedColor));
    }

    @Override
    public final void onBackPressed() {
        // A press while the flag is still set does the normal back handling. A first press only
        // sets the flag and shows the hint.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;

        AppHelper.showToast(this, "Press back again to exit.");

        // Reset the flag after 2 seconds
        new Handler(Looper.getMainLooper()).postDelayed(() -> backPressedOnce = false, 2000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable edge to edge manually
        EdgeToEdge.enable(this);
        // This is the first getBinding call, which creates the binding; every later call returns
        // these same views.
        setContentView(getBinding().rootView);

        CoordinatorLayout coordinatorLayout = getBinding().coordinator;
        // Padding the coordinator by the system bar insets keeps content out from under the bars
        // that edge-to-edge drawing would otherwise overlap. The insets are returned unconsumed,
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, (v, insets) -> {
            // Apply the system bar insets as padding
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getBinding().bottomBar.setHideOnScroll(true);
        // Counts up once per title and indexes the icon arrays, so it always equals the current
        // title's index in tabTitles.
        int position = 0;

        for (String title : tabTitles) {
            // Inflate the item_navigation.xml layout and bind its views
            View view = getLayoutInflater().inflate(R.layout.item_navigation, null, false);
            // missingId holds the id of the lookup about to be tried, so a failed lookup is the
            // one named in the exception. For example, if image is found but selection is not,
            // missingId is R.id.selection when the throw runs.
            int missingId = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, R.id.image);
            FrameLayout selection = null;
            TextView titleView = null;
            if (image != null) {
                missingId = R.id.selection;
                selection = ViewBindings.findChildViewById(view, R.id.selection);
                if (selection != null) {
                    missingId = R.id.title;
                    titleView = ViewBindings.findChildViewById(view, R.id.title);
                }
            }
            // titleView stays null whenever any of the three lookups fails, so this one check
            // covers all of them.
            if (titleView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // The cast assumes the root of item_navigation is a LinearLayout; any other root type
            // throws ClassCastException.
            ItemNavigationBinding binding = new ItemNavigationBinding((LinearLayout) view, image, selection, titleView);

            // Zero width with weight 1 gives each item an equal share of the container's width,
            // for example a third each for the three titles.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            binding.root.setLayoutParams(params);

            // Set icon and title
            binding.title.setText(title);
            // Every item starts in the unselected look; the DEFAULT_TAB block below then overrides
            // it for exactly one item.
            binding.title.setTextColor(getColor(R.color.icon_text_unselected));
            image.setImageResource(strokeIcons[position]);
            tintIcon(image, R.color.icon_tint_unselected);
            // INVISIBLE keeps the indicator's space, so selected and unselected items measure the
            // same.
            binding.selection.setVisibility(View.INVISIBLE);

            binding.root.setOnClickListener(new ClickHandler(this, 1, binding));

            getBinding().tabContainer.addView(binding.root);

            // Assign Values if it is a default selected item
            if (position == DEFAULT_TAB) {
                binding.title.setTextColor(getColor(R.color.icon_text_selected));
                image.setImageResource(solidIcons[position]);
                tintIcon(image, R.color.icon_tint_selected);

                binding.selection.setVisibility(View.VISIBLE);

                selectedItem = binding;
            }
            position++;
        }

        AppHelper.createAdapter(this).load();

        TextView titleTextView = getBinding().title;
        String title = titleTextView.getText().toString();

        // Convert the title to a Spannable string for applying multiple color spans
        SpannableString spannableString = new SpannableString(title);

        // Define color list for cycling through letters
        Integer[] colors = new Integer[]{getColor(R.color.app_color), getColor(R.color.app_color_light)};
        List<Integer> colorList = Arrays.asList(colors);

        // Apply colors character-by-character
        int colorIndex = 0;
        // Colors alternate by index: even characters get app_color and odd ones app_color_light. A
        // five-character title comes out app_color, light, app_color, light, app_color. An empty
        // title skips the loop and keeps its text.
        for (int i = 0; i < title.length(); i++) {
            int color = colorList.get(colorIndex % colorList.size());
            // Each span covers exactly one character, from i to i + 1. EXCLUSIVE_EXCLUSIVE stops
            // it spreading onto text inserted at its edges.
            spannableString.setSpan(new ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorIndex++;
        }
        titleTextView.setText(spannableString);

        ActivityHomeBinding binding = getBinding();

        // Set up search and profile button listeners
        binding.searchButton.setOnClickListener(new HomeClickListener(this, 0));
        binding.profileButton.setOnClickListener(new HomeClickListener(this, 1));

        // Set up ViewPager2
        ViewPager2 pager = binding.pager;
        // With user input off, the page changes only through setCurrentItem calls.
        pager.setUserInputEnabled(false);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();

        // Set up the pager adapter
        StartPagerAdapter startPagerAdapter = new StartPagerAdapter(supportFragmentManager, lifecycle, 1);
        pager.setAdapter(startPagerAdapter);
        // Start on DEFAULT_TAB's page without animation, so the highlighted tab and the page shown
        // agree.
        pager.setCurrentItem(DEFAULT_TAB, false);
    }

    /**
     * The action is checked and cleared before super.onStart. Only "search" opens another screen.
     * "explore" and "favourites" tap the Category and Favorite tabs once the bar is laid out.
     */
    @Override
    public final void onStart() {
        // Only process the action if intent and action exist
        Intent intent = this.getIntent();
        // Each branch reads the action again from getIntent(). An action matching none of the
        // three strings is still cleared below.
        if (intent.getAction() != null) {
            ActivityHomeBinding binding = this.getBinding();

            // Process based on intent action
            if (Intrinsics.areEqual(getIntent().getAction(), "explore")) {
                // Child indexes follow the order of tabTitles: 1 is Category and 2 is Favorite.
                // Reordering the titles changes which tab these clicks reach.
                binding.tabContainer.post(() -> binding.tabContainer.getChildAt(1).performClick());
            } else if (Intrinsics.areEqual(this.getIntent().getAction(), "search")) {
                // Handle search action - open search screen
                Intent searchIntent = new Intent(this, SearchActivity.class);
                // This screen is not finished, so leaving the search screen comes back here.
                startActivity(searchIntent);

            } else if (Intrinsics.areEqual(this.getIntent().getAction(), "favourites")) {
                binding.tabContainer.post(() -> binding.tabContainer.getChildAt(2).performClick());
            }

            // Clear the action to prevent reprocessing when activity restarts
            this.getIntent().setAction(null);
        }
        super.onStart();
    }

    /**
     * The first call creates the binding through bindingLazy; later calls return the same
     * instance.
     */
    public final ActivityHomeBinding getBinding() {
        return (ActivityHomeBinding) this.bindingLazy.getValue();
    }
}
