/*
 * Shows the about-us text in a scroll view in the Iran Sans font. onCreateView inflates the
 * layout, sets the font over the whole view tree and binds both fields; onActivityCreated then
 * sets the font again on the text view, which is bound by that time.
 */
package com.nortavex.yazdTakhfif.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.classes.Constants;

public class AboutUsFragment extends Fragment {

    @BindView(R.id.fragmentAboutUsTextAboutUs)
    TextView txt_about_us;
    @BindView(R.id.aboutUsFragment_scrollView)
    ScrollView scrollTextAbout;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Assist.overrideFonts(getActivity(), txt_about_us, Constants.FONT_IRAN_SANS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        Assist.overrideFonts(getActivity(), view, Constants.FONT_IRAN_SANS);
        // Binding must happen here, before onActivityCreated reads txt_about_us, or that field is
        // still null.
        ButterKnife.bind(this, view);
        return view;
    }
}
