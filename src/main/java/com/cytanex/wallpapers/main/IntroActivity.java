/*
 * Runs the onboarding screen. onCreate first records in preferences that the intro has been shown,
 * then connects a ViewPager2 to a WormDotsIndicator, a page-change listener and a button handler.
 * It also starts a "COLL_PRO" category fetch with the stored user's id. onStop passes the same tag
 * to AppHelper.submitRequest, so the tag string has to match in both places.
 */
package com.cytanex.wallpapers.main;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewBindingFactory;
import androidx.viewpager2.widget.ViewPager2;

import ui.binding.OnboardingBinding;

import com.cytanex.wallpapers.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.adapter.ClickHandler;
import app.adapter.StartPagerAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

import onboarding.PageChangeListener;

import app.ui.main.ResponseCallback;

import app.wallpapers.util.AppHelper;

public final class IntroActivity extends AppCompatActivity {

    public static final int INITIAL_PAGE = 0;
    public final Lazy bindingLazy = LazyKt.lazy(new ViewBindingFactory(9, this));
    public int currentPage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable edge to edge manually
        EdgeToEdge.enable(this);
        setContentView(getBinding().root);

        // The insets listener is attached to the view with id main, looked up by id rather than
        // taken from the binding root.
        View mainView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            // Apply the system bar insets as padding
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The flag is saved as soon as the screen is created, before the pages are viewed. Even an
        // intro left early is skipped by SplashActivity on the next launch.
        AppHelper.createAdapter(this).preferences.edit().putBoolean("isIntroShown", true).apply();

        OnboardingBinding binding = getBinding();

        // Set up ViewPager2
        ViewPager2 pager = binding.pager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();

        // Set up the pager adapter
        StartPagerAdapter startPagerAdapter = new StartPagerAdapter(supportFragmentManager, lifecycle, 0);
        pager.setAdapter(startPagerAdapter);

        // Set up pager callback
        PageChangeListener pageChangeListener = new PageChangeListener(this, binding);
        pager.registerOnPageChangeCallback(pageChangeListener);

        WormDotsIndicator indicator = binding.indicator;
        indicator.setViewPager2(pager);

        binding.button.setOnClickListener(new ClickHandler(this, 2, binding));

        // The numeric user id is passed as a string, and the response goes to ResponseCallback
        // with this activity.
        AppHelper.fetchCategories("COLL_PRO",
                String.valueOf(AppHelper.createAdapter(this).getUser().getId()), new ResponseCallback(2, this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on every stop with the same "COLL_PRO" tag used for the fetch in onCreate.
        AppHelper.submitRequest("COLL_PRO");
    }

    /**
     * The first call creates the binding through bindingLazy; later calls return the same
     * instance.
     */
    public final OnboardingBinding getBinding() {
        return (OnboardingBinding) this.bindingLazy.getValue();
    }
}
