/*
 * Shows a single product-tour page whose layout resource the caller picks through newInstance.
 */
package com.belrivan.corp.pear.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProductTourFragment extends BaseFragment {
	public static ProductTourFragment newInstance(int layoutId) {
		ProductTourFragment fragment = new ProductTourFragment();
		Bundle arguments = new Bundle();
		// The layout id travels in the arguments Bundle, which the framework keeps when it
		// recreates the fragment, so onCreateView can read it back.
		arguments.putInt("LAYOUT_ID", layoutId);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return ((ViewGroup)inflater.inflate(this.getArguments().getInt("LAYOUT_ID", -1), container, false));
	}
}
