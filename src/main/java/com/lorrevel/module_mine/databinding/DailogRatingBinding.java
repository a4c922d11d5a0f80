/*
 * Gives typed access to the views of the dailog_rating layout. Both inflate overloads build the
 * view tree and pass it to bind. bind finds the confirm button, rating bar and title by ID and
 * stores them with the LinearLayout root in final fields.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_mine.R;

public final class DailogRatingBinding implements ViewBinding
{
  private final LinearLayout rootView;

  public final Button btnConfirm;

  public final RatingBar rating;

  public final TextView title;

  private DailogRatingBinding(LinearLayout rootView, Button btnConfirm, RatingBar rating,
      TextView title)
  {
    this .rootView = rootView;
    this .btnConfirm = btnConfirm;
    this .rating = rating;
    this .title = title;
  }

  @Override
  public LinearLayout getRoot()
  {
    return rootView;
  }

  public static DailogRatingBinding inflate(LayoutInflater inflater)
  {
    // A null parent means the layout attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static DailogRatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // The view is always inflated detached, and addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.dailog_rating, parent, false);
    if (attachToParent)
    {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DailogRatingBinding bind(View rootView)
  {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the missing ID, so the exception names the
    // first absent view in this order. If btn_confirm is found but rating is not, the message
    // names rating.
    missingId:
    {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null)
      {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null)
      {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null)
      {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DailogRatingBinding((LinearLayout) rootView, btnConfirm, rating, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
