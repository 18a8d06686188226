/*
 * Binds the tab_item layout: a RelativeLayout root holding a card with its inner layout, a close
 * button, a preview image, a text label and an icon image. Each inflate path calls bind, which
 * resolves the six views by ID in a fixed order. If all six are present, it builds a holder whose
 * fields never change; otherwise it throws a NullPointerException carrying the resource name of
 * the first ID not found.
 */
package com.midavo.internet.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.internet.browser.R;

/**
 * Inflated binding for the `tab_item.xml` layout. Contains references to 6 views.
 */
public final class TabItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final ImageButton closeTabButton;

    @NonNull
    public final ImageView tabPreview;

    @NonNull
    public final TextView tabText;

    @NonNull
    public final ImageView websiteIconCont;

    private TabItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
                           @NonNull RelativeLayout cardLayout, @NonNull ImageButton closeTabButton,
                           @NonNull ImageView tabPreview, @NonNull TextView tabText,
                           @NonNull ImageView websiteIconCont) {
        this.rootView = rootView;
        this.card = card;
        this.cardLayout = cardLayout;
        this.closeTabButton = closeTabButton;
        this.tabPreview = tabPreview;
        this.tabText = tabText;
        this.websiteIconCont = websiteIconCont;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without container layout params and left detached.
     */
    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The inflater never attaches; the explicit addView does, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        // The lookup order is card, card_layout, close_tab_button, tabPreview, tab_text, then
        // website_icon_cont. id is reassigned before each step, so a failure at tabPreview leaves
        // id as R.id.tabPreview for the message.
        int id = R.id.card;
        CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
        if (card != null) {
            id = R.id.card_layout;
            RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, R.id.card_layout);
            if (cardLayout != null) {
                id = R.id.close_tab_button;
                ImageButton closeTabButton = ViewBindings.findChildViewById(rootView, R.id.close_tab_button);
                if (closeTabButton != null) {
                    id = R.id.tabPreview;
                    ImageView tabPreview = ViewBindings.findChildViewById(rootView, R.id.tabPreview);
                    if (tabPreview != null) {
                        id = R.id.tab_text;
                        TextView tabText = ViewBindings.findChildViewById(rootView, R.id.tab_text);
                        if (tabText != null) {
                            id = R.id.website_icon_cont;
                            ImageView websiteIconCont = ViewBindings.findChildViewById(rootView, R.id.website_icon_cont);
                            if (websiteIconCont != null) {
                                // The root is cast only here, after every child has been found.
                                return new TabItemBinding((RelativeLayout) rootView, card, cardLayout, closeTabButton,
                                        tabPreview, tabText, websiteIconCont);
                            }
                        }
                    }
                }
            }
        }

        // This is reached only when one lookup returned null; getResourceName turns the numeric ID
        // into a readable name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
