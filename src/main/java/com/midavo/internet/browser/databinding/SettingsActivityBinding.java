/*
 * Binds the settings_activity layout and exposes its RelativeLayout root, a FrameLayout container
 * and a Toolbar as typed fields. Inflation goes through bind, which finds the two views by ID and
 * throws, naming the missing one, if either is absent.
 */
package com.midavo.internet.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.internet.browser.R;

/**
 * Inflated binding for the `settings_activity.xml` layout. Contains references to 2 views.
 */
public final class SettingsActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout settings;

    @NonNull
    public final Toolbar toolbar2;

    private SettingsActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout settings,
                                    @NonNull Toolbar toolbar2) {
        this.rootView = rootView;
        this.settings = settings;
        this.toolbar2 = toolbar2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The addView below attaches the view, not the inflater, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        // The FrameLayout is checked first, then the toolbar. id is updated before each lookup, so
        // the exception reports whichever view was missing first.
        int id = R.id.settings;
        FrameLayout settings = ViewBindings.findChildViewById(rootView, R.id.settings);
        if (settings != null) {
            id = R.id.toolbar2;
            Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, R.id.toolbar2);
            if (toolbar2 != null) {
                // The root is cast only after both lookups succeed, so a root that is not a
                // RelativeLayout fails here with ClassCastException.
                return new SettingsActivityBinding((RelativeLayout) rootView, settings, toolbar2);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
