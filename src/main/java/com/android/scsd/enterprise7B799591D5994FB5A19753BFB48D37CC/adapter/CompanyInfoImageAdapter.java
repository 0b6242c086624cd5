/*
 * Feeds a Gallery one image view per entry of the given entity, loading each entry's URL through
 * the passed ImageLoader.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.bean.CompanyNewShowEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CompanyInfoImageAdapter extends ArrayAdapter<CompanyNewShowEntity.CompanyNewShowBean> {
	
	private ImageLoader mImageLoader;
	
	public CompanyInfoImageAdapter(Context context, CompanyNewShowEntity companyInfo, ImageLoader imageLoader, String from) {
		// Resource id 0 is never used because getView does not inflate; the adapter works on the
		// entity's own list.
		super(context, 0, companyInfo.getContents());
		mImageLoader = imageLoader;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call makes a fresh view and starts a new load.
		ImageView imageView = new ImageView(getContext());
		imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mImageLoader.displayImage(getItem(position).getImgUrl(), imageView);
		return imageView;
	}
}
