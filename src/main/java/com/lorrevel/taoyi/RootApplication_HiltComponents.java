/*
 * Declares the Dagger component tree behind Hilt injection: one root component and six
 * subcomponents, each an abstract class with a nested builder. Parents and children are linked
 * only through the builder modules at the bottom. A parent installs a module whose subcomponents
 * attribute names the child and whose @Binds method exposes the child's Builder as the matching
 * Hilt builder type. The resulting tree is SingletonC; ActivityRetainedC and ServiceC under it;
 * ActivityC and ViewModelC under ActivityRetainedC; FragmentC and ViewC under ActivityC; and
 * ViewWithFragmentC under FragmentC. The injector interfaces each component implements add the
 * inject methods for the app's activities, fragments and application.
 */
package com.lorrevel.taoyi;

import com.lorrevel.module_find.ui.fragment.ShopCartFragment_GeneratedInjector;
import com.lorrevel.module_login.ui.AccountAppealActivity_GeneratedInjector;
import com.lorrevel.module_login.ui.ForgetPasswordActivity_GeneratedInjector;
import com.lorrevel.module_login.ui.RegisterActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.AddMoreActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.AddNewFriendActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.BigImageActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.GroupApplyActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.GroupApplyDealActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.GroupApplyManagerActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.LoginActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.LookLeaveActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.NewFriendActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.QRcodeActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.ReportActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.ScannerActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.SearchFriendActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.WebActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.chat.C2CChatActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.chat.GroupChatActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.chat.GroupInfoActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.chat.GroupManagerActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.chat.GroupMemberActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.chat.SetGroupManagerActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.chat.StartGroupChatActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageCommonDetailActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageDetailActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageRecordActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.redpacket.RedPacketListManagerActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.redpacket.SendRedPackActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.redpacket.TransferAccountActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.activity.redpacket.TransferAccountDetailActivity_GeneratedInjector;
import com.lorrevel.module_message.ui.fragment.MessageFragment_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.AddBankCardActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.BankCardActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.ChangeNameActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.HelpCenterActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.OrderCenterActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.PersonalInfoActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.SupportBankCardActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.bill.BillDetailActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.bill.BillListActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.setting.AboutUsActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.setting.ChangeAccountActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.setting.ChangePwActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.setting.FeedbackActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.setting.SafeSettingActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.setting.SettingActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.setting.StatementCenterActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.wallet.AuthNameActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.wallet.PayPwActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.wallet.RechargeActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.wallet.RechargeNoticeActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.wallet.ResetPayPwActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.wallet.SetPayPwActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.wallet.WalletActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.wallet.WalletRecordActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.activity.wallet.WithdrawalActivity_GeneratedInjector;
import com.lorrevel.module_mine.ui.fragment.MineFragment_GeneratedInjector;
import com.lorrevel.module_mine.ui.fragment.OrderCenterFragment_GeneratedInjector;
import com.lorrevel.module_shop.ui.fragment.ShopFragment_GeneratedInjector;
import com.lorrevel.taoyi.main.MainActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class RootApplication_HiltComponents {
  /**
   * The private constructor keeps the outer class from being instantiated outside itself, so it
   * only serves as a holder for the nested types.
   */
  private RootApplication_HiltComponents() {
  }

  /**
   * Service-level child of SingletonC, linked through ServiceCBuilderModule. It installs no
   * modules and lists no service injector interfaces, so it sees only bindings inherited from
   * SingletonC.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this builder as ServiceComponentBuilder. ServiceComponentManager
     * obtains that type through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * ViewModel-level child of ActivityRetainedC. Installing the HiltViewModelFactory module and
   * implementing ViewModelFactoriesEntryPoint lets HiltViewModelFactory read the ViewModel
   * bindings from each ViewModelC it builds.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * ViewModelCBuilderModule binds this builder as ViewModelComponentBuilder, so a request for
     * that Hilt type yields a ViewModelC builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of FragmentC through ViewWithFragmentCBuilderModule and the deepest level of the tree.
   * It installs no modules, so it sees only bindings from FragmentC and its ancestors.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager reaches this builder, bound as ViewWithFragmentComponentBuilder,
     * through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * View-level child of ActivityC through ViewCBuilderModule. Because FragmentC is its sibling
   * rather than its parent, it sees activity bindings but not fragment bindings.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ActivityC hands this builder, bound as ViewComponentBuilder, to ViewComponentManager through
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC, which takes on the fragment inject methods from the
   * injector interfaces listed first. Two of those interfaces share the simple name
   * ShopCartFragment_GeneratedInjector. The module_find one is imported, so the module_shop one
   * has to be written fully qualified. Installing ViewWithFragmentCBuilderModule makes
   * ViewWithFragmentC its child. DefaultViewModelFactories.FragmentEntryPoint lets a fragment
   * fetch its default ViewModel factory from this component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements ShopCartFragment_GeneratedInjector,
      MessageFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      OrderCenterFragment_GeneratedInjector,
      com.lorrevel.module_shop.ui.fragment.ShopCartFragment_GeneratedInjector,
      ShopFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager gets this builder, bound as FragmentComponentBuilder, through
     * ActivityC's FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity-level child of ActivityRetainedC, which takes on the activity inject methods from the
   * listed injector interfaces. SplashActivity_GeneratedInjector needs no import because it is in
   * this same package. Its modules supply activity bindings and the default ViewModel factory for
   * activities, and they make FragmentC and ViewC its children. The two builder entry points let
   * FragmentComponentManager and ViewComponentManager fetch those child builders from an
   * ActivityC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements AccountAppealActivity_GeneratedInjector,
      ForgetPasswordActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      AddMoreActivity_GeneratedInjector,
      AddNewFriendActivity_GeneratedInjector,
      BigImageActivity_GeneratedInjector,
      GroupApplyActivity_GeneratedInjector,
      GroupApplyDealActivity_GeneratedInjector,
      GroupApplyManagerActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LookLeaveActivity_GeneratedInjector,
      NewFriendActivity_GeneratedInjector,
      QRcodeActivity_GeneratedInjector,
      ReportActivity_GeneratedInjector,
      ScannerActivity_GeneratedInjector,
      SearchFriendActivity_GeneratedInjector,
      WebActivity_GeneratedInjector,
      C2CChatActivity_GeneratedInjector,
      FriendProfileActivity_GeneratedInjector,
      GroupChatActivity_GeneratedInjector,
      GroupInfoActivity_GeneratedInjector,
      GroupManagerActivity_GeneratedInjector,
      GroupMemberActivity_GeneratedInjector,
      SetGroupManagerActivity_GeneratedInjector,
      StartGroupChatActivity_GeneratedInjector,
      RedPackageCommonDetailActivity_GeneratedInjector,
      RedPackageDetailActivity_GeneratedInjector,
      RedPackageRecordActivity_GeneratedInjector,
      RedPacketListManagerActivity_GeneratedInjector,
      SendRedPackActivity_GeneratedInjector,
      TransferAccountActivity_GeneratedInjector,
      TransferAccountDetailActivity_GeneratedInjector,
      AddBankCardActivity_GeneratedInjector,
      BankCardActivity_GeneratedInjector,
      ChangeNameActivity_GeneratedInjector,
      HelpCenterActivity_GeneratedInjector,
      OrderCenterActivity_GeneratedInjector,
      PersonalInfoActivity_GeneratedInjector,
      SupportBankCardActivity_GeneratedInjector,
      BillDetailActivity_GeneratedInjector,
      BillListActivity_GeneratedInjector,
      AboutUsActivity_GeneratedInjector,
      ChangeAccountActivity_GeneratedInjector,
      ChangePwActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      SafeSettingActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      StatementCenterActivity_GeneratedInjector,
      AuthNameActivity_GeneratedInjector,
      PayPwActivity_GeneratedInjector,
      RechargeActivity_GeneratedInjector,
      RechargeNoticeActivity_GeneratedInjector,
      ResetPayPwActivity_GeneratedInjector,
      SetPayPwActivity_GeneratedInjector,
      WalletActivity_GeneratedInjector,
      WalletRecordActivity_GeneratedInjector,
      WithdrawalActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule binds this builder as ActivityComponentBuilder inside
    // ActivityRetainedC. ActivityComponentManager fetches it there through
    // ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hilt's activity-retained level, which outlives configuration changes; it is the child of
   * SingletonC and the parent of both ActivityC and ViewModelC. Because ViewModelC hangs here and
   * not under ActivityC, ViewModel bindings cannot depend on anything bound only in ActivityC. The
   * lifecycle module and the retained-lifecycle entry point expose this component's lifecycle
   * object.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC exposes this builder, bound as ActivityRetainedComponentBuilder, through its
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements RootApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Makes ViewWithFragmentC a subcomponent of whichever component installs this module, which here
   * is only FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  static interface FragmentCBuilderModule {
    /**
     * Lets code that asks for FragmentComponentBuilder receive the FragmentC builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  static interface ViewCBuilderModule {
    /**
     * Aliases ViewComponentBuilder to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ViewModelC its child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelComponentBuilder to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  static interface ActivityCBuilderModule {
    /**
     * Aliases ActivityComponentBuilder to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC its child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedComponentBuilder to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ServiceC its child.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  static interface ServiceCBuilderModule {
    /**
     * Aliases ServiceComponentBuilder to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
