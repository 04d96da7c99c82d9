/*
 * Adds nothing to BaseFragment: onCreateView hands its inflater, container and saved state
 * straight to the superclass and returns the view it builds.
 */
package com.belrivan.corp.pear.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SubOrganizationArchitectureFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
