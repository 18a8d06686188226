/*
 * Wraps the inflated history layout so callers reach its list without a view lookup. Both inflate
 * overloads end in bind, which casts the root view to RecyclerView and stores that one object in
 * both fields. A layout whose root is not a RecyclerView fails there with a ClassCastException.
 */
package com.midavo.internet.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midavo.internet.browser.R;

/**
 * Inflated binding for the `activity_history.xml` layout, whose root is the RecyclerView itself.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityHistoryBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps the returned
        // root the inflated view, not the parent. When attachToParent is true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // The root is the list, so it is bound as both the root and recyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new ActivityHistoryBinding(recyclerView, recyclerView);
    }
}
