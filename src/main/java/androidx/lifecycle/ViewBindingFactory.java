/*
 * Builds, on demand, either the saved-state ViewModel for a store owner, a view binding for one of
 * ten screens, or Kotlin's Unit, depending on the integer kind fixed at construction. Each
 * instance acts as a no-argument function: the constructor only stores kind and owner, and each
 * invoke() call casts owner to the type its case expects. Each binding case inflates its layout
 * with that owner's LayoutInflater and looks up the required child views one after another in a
 * fixed order. The first view not found ends the chain, and its id is named in a
 * NullPointerException; when every view is found, they are passed to the binding's constructor.
 * Nothing is cached, so a second invoke() inflates a fresh view tree.
 */
package androidx.lifecycle;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.main.CollectionActivity;
import com.cytanex.wallpapers.main.HomeActivity;
import com.cytanex.wallpapers.main.IntroActivity;
import com.cytanex.wallpapers.main.SearchActivity;
import com.skydoves.elasticviews.ElasticImageView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.binding.ActivityCollectionBinding;
import ui.binding.ActivityHomeBinding;
import ui.binding.ActivitySearchBinding;
import ui.binding.FragmentFavouriteBinding;
import ui.binding.FragmentMenuBinding;
import ui.binding.LottieListBinding;
import ui.binding.LottieStateBinding;
import ui.binding.OnboardingBinding;
import ui.binding.RefreshListBinding;
import ui.binding.TabsBinding;
import app.ui.main.AboutSheetFragment;
import app.ui.main.CategoriesFragment;
import app.ui.main.CollectionFragment;
import app.ui.main.FavoritesFragment;
import app.ui.main.OnboardingFragment;
import app.ui.main.WallpaperListFragment;

/**
 * Each instance runs one fixed branch of invoke(), chosen by kind and applied to owner; nothing is
 * computed until invoke() is called.
 */
public final class ViewBindingFactory extends Lambda<Object> implements Function0<Object> {
    /**
     * Branch selector: 0 to 10 pick the cases below, and any other value takes the default branch.
     */
    public final int kind;
    /**
     * Target of the selected branch, cast inside each case to the type that branch expects; a
     * wrong type fails there with ClassCastException.
     */
    public final Object owner;

    /**
     * Neither argument is checked here, so a kind that does not match the owner's type, or a null
     * owner, fails only when invoke() runs its branch.
     */
    public ViewBindingFactory(int kind, Object owner) {
        // Passes an arity of zero to Lambda, matching the no-argument invoke() that Function0
        // declares.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // Builds the value selected by the id: mostly a view binding for a screen, whose missing views are reported by resource name.
    @Override
    public final Object invoke() {
        // Preset for case 9, so that a missing vp2 is reported without a separate assignment.
        int missingIntroId = R.id.vp2;
        // Preset for case 6, so that a missing loader is reported without a separate assignment.
        int missingListId = R.id.loader;
        // One local read of the final field, cast separately in each branch to the type that case
        // needs.
        Object obj = this.owner;
        // Each case either returns or throws, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                // Only this branch returns something other than a binding; q0_2 builds its viewModel
                // from this case.
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) obj);
            // Kind 1 expects a CollectionFragment and builds a RefreshListBinding from the
            // fragment_collection layout.
            case 1:
                // Inflated with no parent and not attached, so the caller decides where the root
                // goes.
                View inflate = ((CollectionFragment) obj).getLayoutInflater().inflate(R.layout.fragment_collection, null, false);
                // Holds the id to report when a lookup fails, and starts at the first view looked
                // up.
                int missingCollectionId = R.id.emptyLayout;
                // emptyLayout must exist even though the binding does not keep it.
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.emptyLayout);
                // A null result means no view with that id was found; the chain then skips
                // straight to the throw with the id still set to emptyLayout.
                if (frameLayout != null) {
                    // No assignment precedes this lookup, so a missing recyclerView is named
                    // through the else branch below.
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                    if (recyclerView != null) {
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeRefresh);
                        if (swipeRefreshLayout != null) {
                            // The root is cast only here, after all three views are found, so a
                            // root that is not a ConstraintLayout throws ClassCastException
                            // instead of the missing-view error.
                            return new RefreshListBinding((ConstraintLayout) inflate, recyclerView, swipeRefreshLayout);
                        }
                        // Reached only when swipeRefresh is absent, so the error names it.
                        missingCollectionId = R.id.swipeRefresh;
                    } else {
                        // Set here rather than before the lookup, because missingCollectionId
                        // still holds emptyLayout at that point.
                        missingCollectionId = R.id.recyclerView;
                    }
                }
                // The message uses the full resource name, in the form package:id/name, for
                // example ending in :id/swipeRefresh.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingCollectionId)));
            // Kind 2 expects a FavoritesFragment; five views are checked and four of them, plus
            // the root, go into the binding.
            case 2:
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root view, which is what the lookups below search.
                View inflate2 = ((FavoritesFragment) obj).getLayoutInflater().inflate(R.layout.fragment_favourite, null, false);
                // Each id is stored before its lookup, so the first absent view is the one named
                // in the error.
                int missingFavouriteId = R.id.emptyLayout;
                // Worked example: if emptyLayout and loadingLayout are found but recyclerView is
                // not, the id was last set to recyclerView, so the error ends in :id/recyclerView.
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate2, R.id.emptyLayout);
                if (frameLayout2 != null) {
                    missingFavouriteId = R.id.loadingLayout;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate2, R.id.loadingLayout);
                    if (frameLayout3 != null) {
                        missingFavouriteId = R.id.recyclerView;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate2, R.id.recyclerView);
                        if (recyclerView2 != null) {
                            // The id moves on only after recyclerView2 is confirmed non-null, so
                            // it always names the view about to be looked up.
                            missingFavouriteId = R.id.relativeLayout;
                            // Checked only for presence; the binding does not keep it.
                            if (((RelativeLayout) ViewBindings.findChildViewById(inflate2, R.id.relativeLayout)) != null) {
                                missingFavouriteId = R.id.swipeRefresh;
                                SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate2, R.id.swipeRefresh);
                                if (swipeRefreshLayout2 != null) {
                                    // Argument order is root, emptyLayout, loadingLayout,
                                    // recyclerView, swipeRefresh; relativeLayout is left out even
                                    // though its absence throws.
                                    return new FragmentFavouriteBinding((ConstraintLayout) inflate2, frameLayout2, frameLayout3, recyclerView2, swipeRefreshLayout2);
                                }
                            }
                        }
                    }
                }
                // Reached by falling out of any failed check; the stored id is turned into its
                // full resource name only at this point.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingFavouriteId)));
            // Kind 3 expects a CategoriesFragment and needs just two views, tabLayout and
            // viewPager.
            case 3:
                // This branch inflates fragment_home and builds a TabsBinding from it.
                View inflate3 = ((CategoriesFragment) obj).getLayoutInflater().inflate(R.layout.fragment_home, null, false);
                // Preset to the first lookup's id so that a missing tabLayout needs no separate
                // assignment.
                int missingTabsId = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate3, R.id.tabLayout);
                if (tabLayout != null) {
                    missingTabsId = R.id.viewPager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate3, R.id.viewPager);
                    if (viewPager2 != null) {
                        // The root must be a FrameLayout; any other root type throws
                        // ClassCastException, not the missing-view error.
                        return new TabsBinding((FrameLayout) inflate3, tabLayout, viewPager2);
                    }
                }
                // For example, with tabLayout present and viewPager absent, missingTabsId was
                // moved to viewPager before its lookup, so that is the name reported.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingTabsId)));
            // Kind 4 expects an OnboardingFragment and builds a LottieStateBinding from the
            // fragment_intro layout.
            case 4:
                View inflate4 = ((OnboardingFragment) obj).getLayoutInflater().inflate(R.layout.fragment_intro, null, false);
                // Lookups run lottie, then subTitle, then title; the first absent one is the one
                // reported.
                int missingPageId = R.id.lottie;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate4, R.id.lottie);
                if (lottieAnimationView != null) {
                    missingPageId = R.id.subTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate4, R.id.subTitle);
                    if (textView != null) {
                        missingPageId = R.id.title;
                        // textView holds subTitle and textView2 holds title, because subTitle is
                        // looked up first.
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.title);
                        if (textView2 != null) {
                            // The binding receives title before subTitle, the reverse of lookup
                            // order, so swapping these two arguments would swap the two texts.
                            return new LottieStateBinding((FrameLayout) inflate4, lottieAnimationView, textView2, textView);
                        }
                    }
                }
                // A found view of the wrong class throws ClassCastException at its cast, not this
                // NullPointerException.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingPageId)));
            // Kind 5 expects an AboutSheetFragment and inflates fragment_menu; eight views are
            // required in a fixed order.
            case 5:
                View inflate5 = ((AboutSheetFragment) obj).getLayoutInflater().inflate(R.layout.fragment_menu, null, false);
                // Of the eight views checked, only about, more, policy, rate and socialX go into
                // the binding; cardView, legal and upDown only need to exist.
                int missingMenuId = R.id.about;
                // The about row is kept in linearLayout; later LinearLayouts are numbered by
                // lookup order, not by their place in the layout.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate5, R.id.about);
                if (linearLayout != null) {
                    missingMenuId = R.id.cardView;
                    // The result is cast but not stored, so cardView only has to exist and be a
                    // MaterialCardView.
                    if (((MaterialCardView) ViewBindings.findChildViewById(inflate5, R.id.cardView)) != null) {
                        missingMenuId = R.id.legal;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate5, R.id.legal)) != null) {
                            missingMenuId = R.id.more;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate5, R.id.more);
                            if (linearLayout2 != null) {
                                missingMenuId = R.id.policy;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate5, R.id.policy);
                                if (textView3 != null) {
                                    missingMenuId = R.id.rate;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate5, R.id.rate);
                                    if (linearLayout3 != null) {
                                        // The root is cast partway through the chain, so a
                                        // non-LinearLayout root fails with ClassCastException only
                                        // after rate has been found.
                                        LinearLayout linearLayout4 = (LinearLayout) inflate5;
                                        // From here on, a failure reports socialX or upDown, and
                                        // by this point the root has already passed its cast.
                                        missingMenuId = R.id.socialX;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate5, R.id.socialX);
                                        if (linearLayout5 != null) {
                                            missingMenuId = R.id.upDown;
                                            if (((MaterialCardView) ViewBindings.findChildViewById(inflate5, R.id.upDown)) != null) {
                                                // The root, linearLayout4, comes first, followed by
                                                // about, more, policy, rate and socialX in lookup
                                                // order.
                                                return new FragmentMenuBinding(linearLayout4, linearLayout, linearLayout2, textView3, linearLayout3, linearLayout5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if every view except upDown is present, the last assignment was
                // upDown, so the message ends in :id/upDown.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingMenuId)));
            // Kind 6 expects a WallpaperListFragment and inflates fragment_wallpaper into a
            // LottieListBinding.
            case 6:
                View inflate6 = ((WallpaperListFragment) obj).getLayoutInflater().inflate(R.layout.fragment_wallpaper, null, false);
                // No assignment before this lookup: missingListId still holds loader from its preset.
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(inflate6, R.id.loader);
                if (lottieAnimationView2 != null) {
                    // When this lookup runs, missingListId still holds the loader preset, so
                    // without the else branch a missing recyclerView would be reported as loader.
                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate6, R.id.recyclerView);
                    if (recyclerView3 != null) {
                        // recyclerView was found, so the reported id moves on to the next view in
                        // the chain.
                        missingListId = R.id.relativeLayout;
                        // relativeLayout is only checked for presence; the binding does not keep
                        // it.
                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate6, R.id.relativeLayout)) != null) {
                            missingListId = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate6, R.id.swipeRefresh);
                            if (swipeRefreshLayout3 != null) {
                                // The root is cast to FrameLayout only after all four views are
                                // found, so a root of another type throws ClassCastException here.
                                return new LottieListBinding((FrameLayout) inflate6, lottieAnimationView2, recyclerView3, swipeRefreshLayout3);
                            }
                        }
                    } else {
                        // The else branch covers the one lookup that was not preceded by an
                        // assignment.
                        missingListId = R.id.recyclerView;
                    }
                }
                // Worked example: loader and recyclerView present, relativeLayout absent, so
                // missingListId was set to relativeLayout before its check, and that name is
                // reported.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(missingListId)));
            // Kind 7 expects a CollectionActivity and inflates activity_collection; eleven views
            // are checked before the binding is built.
            case 7:
                // An activity's LayoutInflater is used here in the same way as the fragments'
                // inflaters in the cases above.
                View inflate7 = ((CollectionActivity) obj).getLayoutInflater().inflate(R.layout.activity_collection, null, false);
                int missingCollectionScreenId = R.id.appBarLayout;
                // Views that only need to exist here are appBarLayout, card, cardUnlock,
                // collapsingToolbarLayout, mainLayout and toolbar.
                if (((AppBarLayout) ViewBindings.findChildViewById(inflate7, R.id.appBarLayout)) != null) {
                    missingCollectionScreenId = R.id.back;
                    // The back button is the first view kept for the binding; appBarLayout before
                    // it only has to exist.
                    ElasticImageView elasticImageView = (ElasticImageView) ViewBindings.findChildViewById(inflate7, R.id.back);
                    if (elasticImageView != null) {
                        missingCollectionScreenId = R.id.card;
                        if (((MaterialCardView) ViewBindings.findChildViewById(inflate7, R.id.card)) != null) {
                            missingCollectionScreenId = R.id.cardUnlock;
                            if (((MaterialCardView) ViewBindings.findChildViewById(inflate7, R.id.cardUnlock)) != null) {
                                missingCollectionScreenId = R.id.categoryTV;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.categoryTV);
                                if (textView4 != null) {
                                    missingCollectionScreenId = R.id.collapsingToolbarLayout;
                                    if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate7, R.id.collapsingToolbarLayout)) != null) {
                                        missingCollectionScreenId = R.id.mainLayout;
                                        if (((FrameLayout) ViewBindings.findChildViewById(inflate7, R.id.mainLayout)) != null) {
                                            missingCollectionScreenId = R.id.parallaxImageView;
                                            // parallaxImageView is looked up as a plain ImageView,
                                            // so any ImageView subclass in the layout passes the
                                            // cast.
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate7, R.id.parallaxImageView);
                                            if (imageView != null) {
                                                missingCollectionScreenId = R.id.recyclerView;
                                                RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(inflate7, R.id.recyclerView);
                                                if (recyclerView4 != null) {
                                                    // The root must be a CoordinatorLayout; a different
                                                    // root type throws ClassCastException before
                                                    // swipeRefresh is looked up.
                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate7;
                                                    missingCollectionScreenId = R.id.swipeRefresh;
                                                    SwipeRefreshLayout swipeRefreshLayout4 = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate7, R.id.swipeRefresh);
                                                    if (swipeRefreshLayout4 != null) {
                                                        // missingCollectionScreenId still names
                                                        // swipeRefresh at this point, so a missing
                                                        // toolbar is reported through the else branch.
                                                        if (((Toolbar) ViewBindings.findChildViewById(inflate7, R.id.toolbar)) != null) {
                                                            missingCollectionScreenId = R.id.wallTV;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.wallTV);
                                                            if (textView5 != null) {
                                                                // Argument order is back, categoryTV,
                                                                // parallaxImageView, recyclerView, root,
                                                                // swipeRefresh, wallTV; this binding's constructor
                                                                // takes no separate leading root argument.
                                                                return new ActivityCollectionBinding(elasticImageView, textView4, imageView, recyclerView4, coordinatorLayout, swipeRefreshLayout4, textView5);
                                                            }
                                                        } else {
                                                            missingCollectionScreenId = R.id.toolbar;
                                                        }
                                                    }
                                                } else {
                                                    missingCollectionScreenId = R.id.recyclerView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Repeats the value already assigned before the lookup; the reported id is
                        // back either way.
                        missingCollectionScreenId = R.id.back;
                    }
                }
                // For example, if toolbar is absent, the else branch has already replaced the
                // swipeRefresh value, so the message ends in :id/toolbar.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(missingCollectionScreenId)));
            // Kind 8 expects a HomeActivity and builds an ActivityHomeBinding from activity_home.
            case 8:
                // All ids except search are stored before their lookups; search is reported
                // through its else branch.
                View inflate8 = ((HomeActivity) obj).getLayoutInflater().inflate(R.layout.activity_home, null, false);
                int missingHomeId = R.id.appBarLayout;
                if (((AppBarLayout) ViewBindings.findChildViewById(inflate8, R.id.appBarLayout)) != null) {
                    missingHomeId = R.id.appName;
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate8, R.id.appName);
                    if (textView6 != null) {
                        missingHomeId = R.id.bottomContainer;
                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate8, R.id.bottomContainer);
                        if (linearLayout6 != null) {
                            missingHomeId = R.id.collapsingToolbarLayout;
                            // collapsingToolbarLayout only has to exist; once it is found, the
                            // root is cast, so a root that is not a CoordinatorLayout fails with
                            // ClassCastException before myBar is checked.
                            if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate8, R.id.collapsingToolbarLayout)) != null) {
                                // The same root object fills both the root slot and a second
                                // binding field.
                                CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) inflate8;
                                missingHomeId = R.id.myBar;
                                BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(inflate8, R.id.myBar);
                                if (bottomAppBar != null) {
                                    missingHomeId = R.id.profile;
                                    ElasticImageView elasticImageView2 = (ElasticImageView) ViewBindings.findChildViewById(inflate8, R.id.profile);
                                    if (elasticImageView2 != null) {
                                        // No assignment precedes this lookup, so missingHomeId
                                        // still holds profile here; the else branch below moves it
                                        // to search.
                                        ElasticImageView elasticImageView3 = (ElasticImageView) ViewBindings.findChildViewById(inflate8, R.id.search);
                                        if (elasticImageView3 != null) {
                                            missingHomeId = R.id.tView;
                                            // Checked without a cast, so tView may be any View
                                            // type.
                                            if (ViewBindings.findChildViewById(inflate8, R.id.tView) != null) {
                                                missingHomeId = R.id.toolbar;
                                                // toolbar is checked for presence and type only and
                                                // is not passed to the binding.
                                                if (((Toolbar) ViewBindings.findChildViewById(inflate8, R.id.toolbar)) != null) {
                                                    missingHomeId = R.id.vp2;
                                                    ViewPager2 viewPager22 = (ViewPager2) ViewBindings.findChildViewById(inflate8, R.id.vp2);
                                                    if (viewPager22 != null) {
                                                        // coordinatorLayout2 is passed twice: once as the
                                                        // root and once as a named child field.
                                                        return new ActivityHomeBinding(coordinatorLayout2, textView6, linearLayout6, coordinatorLayout2, bottomAppBar, elasticImageView2, elasticImageView3, viewPager22);
                                                    }
                                                }
                                            }
                                        } else {
                                            missingHomeId = R.id.search;
                                        }
                                    } else {
                                        // The else branches for profile, myBar and bottomContainer
                                        // store the same id that was set just before each lookup,
                                        // so the reported name is unchanged by them.
                                        missingHomeId = R.id.profile;
                                    }
                                } else {
                                    missingHomeId = R.id.myBar;
                                }
                            }
                        } else {
                            missingHomeId = R.id.bottomContainer;
                        }
                    }
                }
                // Worked example: every view through profile found, search absent, so the else
                // branch set search and the message ends in :id/search.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate8.getResources().getResourceName(missingHomeId)));
            // Kind 9 expects an IntroActivity and builds an OnboardingBinding from activity_intro
            // with three child views.
            case 9:
                View inflate9 = ((IntroActivity) obj).getLayoutInflater().inflate(R.layout.activity_intro, null, false);
                // The root is cast before any lookup, so a non-FrameLayout root fails before next
                // is checked.
                FrameLayout frameLayout4 = (FrameLayout) inflate9;
                // missingIntroId still holds vp2 here, so the else branch below is what makes a
                // missing next report next.
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate9, R.id.next);
                if (materialButton != null) {
                    // If vp2 is absent, missingIntroId keeps its preset and the error names vp2.
                    ViewPager2 viewPager23 = (ViewPager2) ViewBindings.findChildViewById(inflate9, R.id.vp2);
                    if (viewPager23 != null) {
                        // worm_dots_indicator is the last lookup; when it is found, the binding is
                        // returned right away.
                        WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) ViewBindings.findChildViewById(inflate9, R.id.worm_dots_indicator);
                        if (wormDotsIndicator != null) {
                            // Argument order is root, next button, pager, dots indicator, the same
                            // order as the lookups.
                            return new OnboardingBinding(frameLayout4, materialButton, viewPager23, wormDotsIndicator);
                        }
                        // Only the dots indicator is assigned here, because the id was preset
                        // for vp2.
                        missingIntroId = R.id.worm_dots_indicator;
                    }
                } else {
                    // next is reported through this else branch because no assignment precedes its
                    // lookup.
                    missingIntroId = R.id.next;
                }
                // The three possible names are next, vp2 and worm_dots_indicator, one for each of
                // the three lookups.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate9.getResources().getResourceName(missingIntroId)));
            // Kind 10 expects a SearchActivity and inflates activity_search; sixteen views are
            // checked, the largest chain in this method.
            case 10:
                // As in the other binding cases, the view tree is inflated anew on each call, so
                // repeated invoke() calls return bindings over separate trees.
                View inflate10 = ((SearchActivity) obj).getLayoutInflater().inflate(R.layout.activity_search, null, false);
                // The lookups for loader, recyclerView and search have no assignment before them,
                // so each is reported through its own else branch.
                int missingSearchId = R.id.back;
                ElasticImageView elasticImageView4 = (ElasticImageView) ViewBindings.findChildViewById(inflate10, R.id.back);
                if (elasticImageView4 != null) {
                    missingSearchId = R.id.cardSearch;
                    if (((MaterialCardView) ViewBindings.findChildViewById(inflate10, R.id.cardSearch)) != null) {
                        missingSearchId = R.id.empty;
                        // empty and lottieSV only need to exist; neither goes into the binding.
                        if (((TextView) ViewBindings.findChildViewById(inflate10, R.id.empty)) != null) {
                            missingSearchId = R.id.frameLayout;
                            // frameLayout5 holds the child named frameLayout, which is different
                            // from the root that frameLayout6 holds later.
                            FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(inflate10, R.id.frameLayout);
                            if (frameLayout5 != null) {
                                missingSearchId = R.id.lLLottie;
                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate10, R.id.lLLottie);
                                if (linearLayout7 != null) {
                                    // missingSearchId still holds lLLottie when this lookup runs,
                                    // so its else branch sets loader.
                                    LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewBindings.findChildViewById(inflate10, R.id.loader);
                                    if (lottieAnimationView3 != null) {
                                        missingSearchId = R.id.lottieSV;
                                        if (((LottieAnimationView) ViewBindings.findChildViewById(inflate10, R.id.lottieSV)) != null) {
                                            // The root is cast only after lottieSV is found, so a
                                            // non-FrameLayout root fails here with
                                            // ClassCastException.
                                            FrameLayout frameLayout6 = (FrameLayout) inflate10;
                                            missingSearchId = R.id.name;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate10, R.id.name);
                                            if (textView7 != null) {
                                                missingSearchId = R.id.recyclerColor;
                                                // recyclerColor and recyclerView are two separate
                                                // RecyclerViews, both kept in the binding in that
                                                // order.
                                                RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(inflate10, R.id.recyclerColor);
                                                if (recyclerView5 != null) {
                                                    // missingSearchId still holds recyclerColor here;
                                                    // the else branch below names recyclerView instead.
                                                    RecyclerView recyclerView6 = (RecyclerView) ViewBindings.findChildViewById(inflate10, R.id.recyclerView);
                                                    if (recyclerView6 != null) {
                                                        missingSearchId = R.id.scroll;
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate10, R.id.scroll);
                                                        if (scrollView != null) {
                                                            // missingSearchId still holds scroll here; the else
                                                            // branch below names search instead.
                                                            ElasticImageView elasticImageView5 = (ElasticImageView) ViewBindings.findChildViewById(inflate10, R.id.search);
                                                            if (elasticImageView5 != null) {
                                                                missingSearchId = R.id.searchBar;
                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate10, R.id.searchBar);
                                                                if (linearLayout8 != null) {
                                                                    missingSearchId = R.id.searchET;
                                                                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate10, R.id.searchET);
                                                                    if (editText != null) {
                                                                        missingSearchId = R.id.swipeRefresh;
                                                                        SwipeRefreshLayout swipeRefreshLayout5 = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate10, R.id.swipeRefresh);
                                                                        if (swipeRefreshLayout5 != null) {
                                                                            missingSearchId = R.id.topBar;
                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate10, R.id.topBar);
                                                                            // topBar is the last lookup; after it, the binding
                                                                            // takes fifteen arguments, with empty, cardSearch
                                                                            // and lottieSV required but not among them.
                                                                            if (linearLayout9 != null) {
                                                                                // frameLayout6 fills both the root slot and a named
                                                                                // field, as in case 8.
                                                                                return new ActivitySearchBinding(frameLayout6, elasticImageView4, frameLayout5, linearLayout7, lottieAnimationView3, frameLayout6, textView7, recyclerView5, recyclerView6, scrollView, elasticImageView5, linearLayout8, editText, swipeRefreshLayout5, linearLayout9);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                missingSearchId = R.id.search;
                                                            }
                                                        }
                                                    } else {
                                                        missingSearchId = R.id.recyclerView;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        missingSearchId = R.id.loader;
                                    }
                                }
                            }
                        }
                    }
                }
                // Worked example: back, cardSearch, empty, frameLayout and lLLottie found, loader
                // absent, so the else branch set loader and the message ends in :id/loader.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate10.getResources().getResourceName(missingSearchId)));
            // Any kind outside 0 to 10, such as 11 or -1, ends here.
            default:
                // owner is never read on this path, so it may be of any type or null.
                return Unit.INSTANCE;
        }
    }
}
