/*
 * Binds four views of a SearchActivity to its fields and clears them again. A constructor looks up
 * each view by id in a source view and fails if a view is absent or of the wrong type. unbind
 * nulls the same fields. It works only once: a second call finds no target and throws.
 */
package com.syvinor.restaurants.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * With no source view given, lookups run against the activity window's decor view, so the
   * activity's content must already be set before this constructor runs.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rviewSearchItems = Utils.findRequiredViewAsType(source, R.id.rview_searchItems, "field 'rviewSearchItems'", RecyclerView.class);
    target.ivNotFound = Utils.findRequiredViewAsType(source, R.id.iv_not_found, "field 'ivNotFound'", AppCompatImageView.class);
    target.containerNotFound = Utils.findRequiredViewAsType(source, R.id.container_not_found, "field 'containerNotFound'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rviewSearchItems = null;
    target.ivNotFound = null;
    target.containerNotFound = null;
  }
}
