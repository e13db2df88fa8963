/*
 * Gives typed access to the feedback_bottomsheet layout under a ConstraintLayout root. For each
 * experience level (unsatisfied, neutral, satisfied) it holds three views: a LinearLayout
 * container, a selected-state image and a ConstraintLayout experience container. Alongside these
 * are an add button, a review edit text, a progress bar, an upload row and three text views.
 * inflate builds the tree and passes the root to bind. bind resolves the seventeen required
 * children in declaration order and constructs the binding only when all are present. The binding
 * holds no state beyond these references; any selection logic across the three groups lives with
 * callers.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class FeedbackBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddFeedback;

  /**
   * Every field from here on is required by bind, so removing any of these ids from the layout
   * makes bind throw instead of returning a partial binding.
   */
  @NonNull
  public final LinearLayout containerCustomerExperience;

  /**
   * The three containerExperience views are ConstraintLayouts and differ in type from the neutral,
   * satisfied and unsatisfied LinearLayout containers, so each level has two separate container
   * views with distinct ids.
   */
  @NonNull
  public final ConstraintLayout containerExperienceNeutral;

  @NonNull
  public final ConstraintLayout containerExperienceSatisfied;

  @NonNull
  public final ConstraintLayout containerExperienceUnsatisfied;

  @NonNull
  public final AppCompatEditText etCustomerReview;

  @NonNull
  public final LinearLayout neutralContainer;

  /**
   * Each *Selected image is its own view, separate from its level's container, and bind requires
   * all three of them.
   */
  @NonNull
  public final AppCompatImageView neutralSelected;

  /**
   * The progress bar is mandatory like the others, so the layout must always include it even when
   * it is hidden.
   */
  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final LinearLayout satisfiedContainer;

  @NonNull
  public final AppCompatImageView satisfiedSelected;

  @NonNull
  public final AppCompatTextView tvFeedbackHeader;

  /**
   * Typed as AppCompatTextView, so this field only displays text and is not an input field like
   * etCustomerReview.
   */
  @NonNull
  public final AppCompatTextView tvFileUrl;

  @NonNull
  public final AppCompatTextView tvIsSatisfied;

  @NonNull
  public final LinearLayout unsatisfiedContainer;

  @NonNull
  public final AppCompatImageView unsatisfiedSelected;

  @NonNull
  public final LinearLayout uploadContainer;

  /**
   * Private, so every instance comes from bind with all seventeen views already verified as
   * non-null.
   */
  private FeedbackBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddFeedback,
      @NonNull LinearLayout containerCustomerExperience,
      @NonNull ConstraintLayout containerExperienceNeutral,
      @NonNull ConstraintLayout containerExperienceSatisfied,
      @NonNull ConstraintLayout containerExperienceUnsatisfied,
      @NonNull AppCompatEditText etCustomerReview, @NonNull LinearLayout neutralContainer,
      @NonNull AppCompatImageView neutralSelected, @NonNull ProgressBar pbar,
      @NonNull LinearLayout satisfiedContainer, @NonNull AppCompatImageView satisfiedSelected,
      @NonNull AppCompatTextView tvFeedbackHeader, @NonNull AppCompatTextView tvFileUrl,
      @NonNull AppCompatTextView tvIsSatisfied, @NonNull LinearLayout unsatisfiedContainer,
      @NonNull AppCompatImageView unsatisfiedSelected, @NonNull LinearLayout uploadContainer) {
    this.rootView = rootView;
    this.btnAddFeedback = btnAddFeedback;
    this.containerCustomerExperience = containerCustomerExperience;
    this.containerExperienceNeutral = containerExperienceNeutral;
    this.containerExperienceSatisfied = containerExperienceSatisfied;
    this.containerExperienceUnsatisfied = containerExperienceUnsatisfied;
    this.etCustomerReview = etCustomerReview;
    this.neutralContainer = neutralContainer;
    this.neutralSelected = neutralSelected;
    this.pbar = pbar;
    this.satisfiedContainer = satisfiedContainer;
    this.satisfiedSelected = satisfiedSelected;
    this.tvFeedbackHeader = tvFeedbackHeader;
    this.tvFileUrl = tvFileUrl;
    this.tvIsSatisfied = tvIsSatisfied;
    this.unsatisfiedContainer = unsatisfiedContainer;
    this.unsatisfiedSelected = unsatisfiedSelected;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params for the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.feedback_bottomsheet, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With seventeen sequential checks, only the first missing id is ever reported. For example,
    // if the layout lacks both neutral_selected and upload_container, the error names
    // neutral_selected and stops there.
    missingId: {
      id = R.id.btn_add_feedback;
      AppCompatButton btnAddFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFeedback == null) {
        break missingId;
      }

      id = R.id.container_customer_experience;
      LinearLayout containerCustomerExperience = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomerExperience == null) {
        break missingId;
      }

      id = R.id.container_experience_neutral;
      ConstraintLayout containerExperienceNeutral = ViewBindings.findChildViewById(rootView, id);
      if (containerExperienceNeutral == null) {
        break missingId;
      }

      id = R.id.container_experience_satisfied;
      ConstraintLayout containerExperienceSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (containerExperienceSatisfied == null) {
        break missingId;
      }

      id = R.id.container_experience_unsatisfied;
      ConstraintLayout containerExperienceUnsatisfied = ViewBindings.findChildViewById(rootView, id);
      if (containerExperienceUnsatisfied == null) {
        break missingId;
      }

      id = R.id.et_customer_review;
      AppCompatEditText etCustomerReview = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerReview == null) {
        break missingId;
      }

      id = R.id.neutral_container;
      LinearLayout neutralContainer = ViewBindings.findChildViewById(rootView, id);
      if (neutralContainer == null) {
        break missingId;
      }

      id = R.id.neutral_selected;
      AppCompatImageView neutralSelected = ViewBindings.findChildViewById(rootView, id);
      if (neutralSelected == null) {
        break missingId;
      }

      // The resource id shares the field name pbar, so a missing progress bar is reported under
      // that short name.
      id = R.id.pbar;
      ProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.satisfied_container;
      LinearLayout satisfiedContainer = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedContainer == null) {
        break missingId;
      }

      id = R.id.satisfied_selected;
      AppCompatImageView satisfiedSelected = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedSelected == null) {
        break missingId;
      }

      id = R.id.tv_feedback_header;
      AppCompatTextView tvFeedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackHeader == null) {
        break missingId;
      }

      id = R.id.tv_file_url;
      AppCompatTextView tvFileUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUrl == null) {
        break missingId;
      }

      id = R.id.tv_is_satisfied;
      AppCompatTextView tvIsSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSatisfied == null) {
        break missingId;
      }

      id = R.id.unsatisfied_container;
      LinearLayout unsatisfiedContainer = ViewBindings.findChildViewById(rootView, id);
      if (unsatisfiedContainer == null) {
        break missingId;
      }

      id = R.id.unsatisfied_selected;
      AppCompatImageView unsatisfiedSelected = ViewBindings.findChildViewById(rootView, id);
      if (unsatisfiedSelected == null) {
        break missingId;
      }

      id = R.id.upload_container;
      LinearLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; a root that is not a ConstraintLayout
      // throws a ClassCastException at this cast.
      return new FeedbackBottomsheetBinding((ConstraintLayout) rootView, btnAddFeedback,
          containerCustomerExperience, containerExperienceNeutral, containerExperienceSatisfied,
          containerExperienceUnsatisfied, etCustomerReview, neutralContainer, neutralSelected,
          pbar, satisfiedContainer, satisfiedSelected, tvFeedbackHeader, tvFileUrl, tvIsSatisfied,
          unsatisfiedContainer, unsatisfiedSelected, uploadContainer);
    }
    // id still holds the lookup that broke out of the block, and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
