package com.syvinor.restaurants.customWidget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.adapters.DialogSelectorAdapter;
import com.syvinor.restaurants.databinding.DialogWhichOneBinding;
import com.syvinor.restaurants.models.Dish;

import java.util.ArrayList;

/**
 * Bottom sheet listing dish variants. The adapter receives this dialog as well as the variants.
 */
public class SelectionDialog extends BottomSheetDialogFragment {

  private ArrayList<Dish> variants;
  Context context;
  private DialogWhichOneBinding binding;

  /**
   * The context and variants exist only in these fields; the no-argument constructor is the one
   * the system uses to rebuild the sheet, which then closes.
   */
  public SelectionDialog() {
  }

  public SelectionDialog(Context context, ArrayList<Dish> variants) {
    this.variants = variants;
    this.context = context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // One that the system rebuilds has lost what its caller gave it, so it closes.
    if (savedInstanceState != null) dismiss();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DialogWhichOneBinding.inflate(getLayoutInflater());
    return binding.getRoot().getRootView();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Passing this lets the adapter act on the dialog it sits in.
    DialogSelectorAdapter adapter = new DialogSelectorAdapter(context, variants, this);
    binding.rvWhichOne.setAdapter(adapter);
    binding.rvWhichOne.setLayoutManager(new LinearLayoutManager(context));

  }
}
