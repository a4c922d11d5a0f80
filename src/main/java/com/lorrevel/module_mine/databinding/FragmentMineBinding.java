/*
 * Gives typed access to every view the fragment_mine layout needs, rooted at a NestedScrollView.
 * inflate builds the tree and passes it to bind. bind looks up the avatar, two icons, the
 * LinearLayout rows, two RelativeLayout blocks and five text views, then hands them all to the
 * private constructor. Callers get one object whose public final fields are filled only when every
 * lookup succeeded, so none is null after bind returns.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.widget.NiceImageView;
import com.lorrevel.module_mine.R;

public final class FragmentMineBinding implements ViewBinding
{
  /**
   * getRoot returns this NestedScrollView, and the rows and text views below are its descendants,
   * found by ID rather than by position.
   */
  private final NestedScrollView rootView;

  /**
   * Typed as NiceImageView from common_base, so the view with iv_avatar in the layout must be of
   * that class, or the assignment in bind throws ClassCastException.
   */
  public final NiceImageView ivAvatar;

  public final ImageView ivBill;

  public final ImageView ivCode;

  /**
   * The LinearLayout fields from llAboutUs to llYwc are looked up in alphabetical ID order in
   * bind, which is also the order the constructor takes them and decides which missing row gets
   * reported first.
   */
  public final LinearLayout llAboutUs;

  public final LinearLayout llAddress;

  public final LinearLayout llAll;

  public final LinearLayout llAuthName;

  public final LinearLayout llDfk;

  public final LinearLayout llDsh;

  public final LinearLayout llFeedBack;

  public final LinearLayout llHelpCenter;

  public final LinearLayout llMineInfo;

  public final LinearLayout llMineSetting;

  public final LinearLayout llMineShopping;

  public final LinearLayout llMoney;

  public final LinearLayout llOnlineCustomer;

  public final LinearLayout llOther;

  public final LinearLayout llShop;

  public final LinearLayout llShopFeedBack;

  public final LinearLayout llStatementCenter;

  public final LinearLayout llYwc;

  /**
   * rlCard and rlMoney must sit on RelativeLayout views in the layout, or their assignment in bind
   * fails with ClassCastException.
   */
  public final RelativeLayout rlCard;

  public final RelativeLayout rlMoney;

  /**
   * The five text views are checked last in bind, so a missing one is reported only when all
   * earlier lookups passed.
   */
  public final TextView tvAuth;

  public final TextView tvCard;

  public final TextView tvId;

  public final TextView tvMoney;

  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private FragmentMineBinding(NestedScrollView rootView, NiceImageView ivAvatar, ImageView ivBill,
      ImageView ivCode, LinearLayout llAboutUs, LinearLayout llAddress, LinearLayout llAll,
      LinearLayout llAuthName, LinearLayout llDfk, LinearLayout llDsh, LinearLayout llFeedBack,
      LinearLayout llHelpCenter, LinearLayout llMineInfo, LinearLayout llMineSetting,
      LinearLayout llMineShopping, LinearLayout llMoney, LinearLayout llOnlineCustomer,
      LinearLayout llOther, LinearLayout llShop, LinearLayout llShopFeedBack,
      LinearLayout llStatementCenter, LinearLayout llYwc, RelativeLayout rlCard,
      RelativeLayout rlMoney, TextView tvAuth, TextView tvCard, TextView tvId, TextView tvMoney,
      TextView tvName)
  {
    this .rootView = rootView;
    this .ivAvatar = ivAvatar;
    this .ivBill = ivBill;
    this .ivCode = ivCode;
    this .llAboutUs = llAboutUs;
    this .llAddress = llAddress;
    this .llAll = llAll;
    this .llAuthName = llAuthName;
    this .llDfk = llDfk;
    this .llDsh = llDsh;
    this .llFeedBack = llFeedBack;
    this .llHelpCenter = llHelpCenter;
    this .llMineInfo = llMineInfo;
    this .llMineSetting = llMineSetting;
    this .llMineShopping = llMineShopping;
    this .llMoney = llMoney;
    this .llOnlineCustomer = llOnlineCustomer;
    this .llOther = llOther;
    this .llShop = llShop;
    this .llShopFeedBack = llShopFeedBack;
    this .llStatementCenter = llStatementCenter;
    this .llYwc = llYwc;
    this .rlCard = rlCard;
    this .rlMoney = rlMoney;
    this .tvAuth = tvAuth;
    this .tvCard = tvCard;
    this .tvId = tvId;
    this .tvMoney = tvMoney;
    this .tvName = tvName;
  }

  @Override
  public NestedScrollView getRoot()
  {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view. addView below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent)
    {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FragmentMineBinding bind(View rootView)
  {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the missing view and
    // the code after this block reports it.
    missingId:
    {
      // findViewById searches the root and all its descendants, and the result is cast to the
      // declared local type at assignment.
      id = R.id.iv_avatar;
      NiceImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null)
      {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView ivBill = rootView.findViewById(id);
      if (ivBill == null)
      {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null)
      {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null)
      {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null)
      {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null)
      {
        break missingId;
      }

      id = R.id.ll_auth_name;
      LinearLayout llAuthName = rootView.findViewById(id);
      if (llAuthName == null)
      {
        break missingId;
      }

      id = R.id.ll_dfk;
      LinearLayout llDfk = rootView.findViewById(id);
      if (llDfk == null)
      {
        break missingId;
      }

      id = R.id.ll_dsh;
      LinearLayout llDsh = rootView.findViewById(id);
      if (llDsh == null)
      {
        break missingId;
      }

      id = R.id.ll_feed_back;
      LinearLayout llFeedBack = rootView.findViewById(id);
      if (llFeedBack == null)
      {
        break missingId;
      }

      id = R.id.ll_help_center;
      LinearLayout llHelpCenter = rootView.findViewById(id);
      if (llHelpCenter == null)
      {
        break missingId;
      }

      id = R.id.ll_mine_info;
      LinearLayout llMineInfo = rootView.findViewById(id);
      if (llMineInfo == null)
      {
        break missingId;
      }

      id = R.id.ll_mine_setting;
      LinearLayout llMineSetting = rootView.findViewById(id);
      if (llMineSetting == null)
      {
        break missingId;
      }

      id = R.id.ll_mine_shopping;
      LinearLayout llMineShopping = rootView.findViewById(id);
      if (llMineShopping == null)
      {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null)
      {
        break missingId;
      }

      id = R.id.ll_online_customer;
      LinearLayout llOnlineCustomer = rootView.findViewById(id);
      if (llOnlineCustomer == null)
      {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null)
      {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null)
      {
        break missingId;
      }

      id = R.id.ll_shop_feed_back;
      LinearLayout llShopFeedBack = rootView.findViewById(id);
      if (llShopFeedBack == null)
      {
        break missingId;
      }

      id = R.id.ll_statement_center;
      LinearLayout llStatementCenter = rootView.findViewById(id);
      if (llStatementCenter == null)
      {
        break missingId;
      }

      id = R.id.ll_ywc;
      LinearLayout llYwc = rootView.findViewById(id);
      if (llYwc == null)
      {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = rootView.findViewById(id);
      if (rlCard == null)
      {
        break missingId;
      }

      id = R.id.rl_money;
      RelativeLayout rlMoney = rootView.findViewById(id);
      if (rlMoney == null)
      {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null)
      {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null)
      {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null)
      {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null)
      {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null)
      {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // NestedScrollView. The argument order must match the constructor's parameters, which repeat
      // the ID order used above.
      return new FragmentMineBinding((NestedScrollView) rootView, ivAvatar, ivBill, ivCode,
          llAboutUs, llAddress, llAll, llAuthName, llDfk, llDsh, llFeedBack, llHelpCenter,
          llMineInfo, llMineSetting, llMineShopping, llMoney, llOnlineCustomer, llOther, llShop,
          llShopFeedBack, llStatementCenter, llYwc, rlCard, rlMoney, tvAuth, tvCard, tvId, tvMoney,
          tvName);
    }
    // getResourceName turns the integer ID into its package-qualified name, and the message
    // appends it. If tv_name is the only view not found, the name ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
