/*
 * Wires the app's injection graph as a tree of components. A singleton root holds the application
 * context module. A retained component lazily builds and caches one view model per accessor.
 * Activity, fragment, view, service and view model components are each created through a builder
 * that receives references to its ancestors. An activity or fragment calls its public inject
 * method, which forwards to a private helper that fetches a cached view model from the retained
 * component and writes it into the screen through that screen's members injector. Builders that
 * take an argument reject null when it is set, and reject build() when it was never set.
 */
package com.lorrevel.taoyi;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lorrevel.module_find.ui.fragment.ShopCartFragment;
import com.lorrevel.module_find.ui.fragment.ShopCartFragment_MembersInjector;
import com.lorrevel.module_find.viewmodel.ShopCartViewModel;
import com.lorrevel.module_login.ui.AccountAppealActivity;
import com.lorrevel.module_login.ui.AccountAppealActivity_MembersInjector;
import com.lorrevel.module_login.ui.ForgetPasswordActivity;
import com.lorrevel.module_login.ui.ForgetPasswordActivity_MembersInjector;
import com.lorrevel.module_login.ui.RegisterActivity;
import com.lorrevel.module_login.ui.RegisterActivity_MembersInjector;
import com.lorrevel.module_login.viewmodel.AccountAppealViewModel;
import com.lorrevel.module_login.viewmodel.ForgetPasswordViewModel;
import com.lorrevel.module_login.viewmodel.RegisterViewModel;
import com.lorrevel.module_message.ui.activity.AddMoreActivity;
import com.lorrevel.module_message.ui.activity.AddMoreActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.AddNewFriendActivity;
import com.lorrevel.module_message.ui.activity.AddNewFriendActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.BigImageActivity;
import com.lorrevel.module_message.ui.activity.GroupApplyActivity;
import com.lorrevel.module_message.ui.activity.GroupApplyActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.GroupApplyDealActivity;
import com.lorrevel.module_message.ui.activity.GroupApplyDealActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.GroupApplyManagerActivity;
import com.lorrevel.module_message.ui.activity.GroupApplyManagerActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.LoginActivity;
import com.lorrevel.module_message.ui.activity.LoginActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.LookLeaveActivity;
import com.lorrevel.module_message.ui.activity.LookLeaveActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.NewFriendActivity;
import com.lorrevel.module_message.ui.activity.NewFriendActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.QRcodeActivity;
import com.lorrevel.module_message.ui.activity.QRcodeActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.ReportActivity;
import com.lorrevel.module_message.ui.activity.ReportActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.ScannerActivity;
import com.lorrevel.module_message.ui.activity.ScannerActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.SearchFriendActivity;
import com.lorrevel.module_message.ui.activity.SearchFriendActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.WebActivity;
import com.lorrevel.module_message.ui.activity.WebActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.chat.C2CChatActivity;
import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity;
import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.chat.GroupChatActivity;
import com.lorrevel.module_message.ui.activity.chat.GroupInfoActivity;
import com.lorrevel.module_message.ui.activity.chat.GroupInfoActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.chat.GroupManagerActivity;
import com.lorrevel.module_message.ui.activity.chat.GroupManagerActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.chat.GroupMemberActivity;
import com.lorrevel.module_message.ui.activity.chat.GroupMemberActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.chat.SetGroupManagerActivity;
import com.lorrevel.module_message.ui.activity.chat.SetGroupManagerActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.chat.StartGroupChatActivity;
import com.lorrevel.module_message.ui.activity.chat.StartGroupChatActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageCommonDetailActivity;
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageCommonDetailActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageDetailActivity;
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageDetailActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageRecordActivity;
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageRecordActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.redpacket.RedPacketListManagerActivity;
import com.lorrevel.module_message.ui.activity.redpacket.RedPacketListManagerActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.redpacket.SendRedPackActivity;
import com.lorrevel.module_message.ui.activity.redpacket.SendRedPackActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.redpacket.TransferAccountActivity;
import com.lorrevel.module_message.ui.activity.redpacket.TransferAccountActivity_MembersInjector;
import com.lorrevel.module_message.ui.activity.redpacket.TransferAccountDetailActivity;
import com.lorrevel.module_message.ui.activity.redpacket.TransferAccountDetailActivity_MembersInjector;
import com.lorrevel.module_message.ui.fragment.MessageFragment;
import com.lorrevel.module_message.ui.fragment.MessageFragment_MembersInjector;
import com.lorrevel.module_message.viewmodel.AddNewFriendViewModel;
import com.lorrevel.module_message.viewmodel.FriendProfileViewModel;
import com.lorrevel.module_message.viewmodel.GroupApplyManagerViewModel;
import com.lorrevel.module_message.viewmodel.GroupOptionViewModel;
import com.lorrevel.module_message.viewmodel.LoginViewModel;
import com.lorrevel.module_message.viewmodel.LookLeaveViewModel;
import com.lorrevel.module_message.viewmodel.MessageViewModel;
import com.lorrevel.module_message.viewmodel.NewFriendViewModel;
import com.lorrevel.module_message.viewmodel.QRcodeViewModel;
import com.lorrevel.module_message.viewmodel.ReportViewModel;
import com.lorrevel.module_message.viewmodel.WebViewModel;
import com.lorrevel.module_message.viewmodel.chat.SetGroupManagerViewModel;
import com.lorrevel.module_message.viewmodel.redpackage.RedPackageRecordViewModel;
import com.lorrevel.module_message.viewmodel.redpackage.RedPacketManagerViewModel;
import com.lorrevel.module_message.viewmodel.redpackage.RedPacketViewModel;
import com.lorrevel.module_message.viewmodel.redpackage.TransferAccountViewModel;
import com.lorrevel.module_message.viewmodel.redpackage.TransferDetailViewModel;
import com.lorrevel.module_mine.ui.activity.AddBankCardActivity;
import com.lorrevel.module_mine.ui.activity.AddBankCardActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.BankCardActivity;
import com.lorrevel.module_mine.ui.activity.BankCardActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.ChangeNameActivity;
import com.lorrevel.module_mine.ui.activity.HelpCenterActivity;
import com.lorrevel.module_mine.ui.activity.HelpCenterActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.OrderCenterActivity;
import com.lorrevel.module_mine.ui.activity.OrderCenterActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.PersonalInfoActivity;
import com.lorrevel.module_mine.ui.activity.PersonalInfoActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.SupportBankCardActivity;
import com.lorrevel.module_mine.ui.activity.SupportBankCardActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.bill.BillDetailActivity;
import com.lorrevel.module_mine.ui.activity.bill.BillDetailActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.bill.BillListActivity;
import com.lorrevel.module_mine.ui.activity.bill.BillListActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.setting.AboutUsActivity;
import com.lorrevel.module_mine.ui.activity.setting.AboutUsActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.setting.ChangeAccountActivity;
import com.lorrevel.module_mine.ui.activity.setting.ChangeAccountActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.setting.ChangePwActivity;
import com.lorrevel.module_mine.ui.activity.setting.ChangePwActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.setting.FeedbackActivity;
import com.lorrevel.module_mine.ui.activity.setting.FeedbackActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.setting.SafeSettingActivity;
import com.lorrevel.module_mine.ui.activity.setting.SafeSettingActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.setting.SettingActivity;
import com.lorrevel.module_mine.ui.activity.setting.SettingActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.setting.StatementCenterActivity;
import com.lorrevel.module_mine.ui.activity.wallet.AuthNameActivity;
import com.lorrevel.module_mine.ui.activity.wallet.AuthNameActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.wallet.PayPwActivity;
import com.lorrevel.module_mine.ui.activity.wallet.PayPwActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.wallet.RechargeActivity;
import com.lorrevel.module_mine.ui.activity.wallet.RechargeActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.wallet.RechargeNoticeActivity;
import com.lorrevel.module_mine.ui.activity.wallet.RechargeNoticeActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.wallet.ResetPayPwActivity;
import com.lorrevel.module_mine.ui.activity.wallet.SetPayPwActivity;
import com.lorrevel.module_mine.ui.activity.wallet.SetPayPwActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.wallet.WalletActivity;
import com.lorrevel.module_mine.ui.activity.wallet.WalletActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.wallet.WalletRecordActivity;
import com.lorrevel.module_mine.ui.activity.wallet.WalletRecordActivity_MembersInjector;
import com.lorrevel.module_mine.ui.activity.wallet.WithdrawalActivity;
import com.lorrevel.module_mine.ui.activity.wallet.WithdrawalActivity_MembersInjector;
import com.lorrevel.module_mine.ui.fragment.MineFragment;
import com.lorrevel.module_mine.ui.fragment.MineFragment_MembersInjector;
import com.lorrevel.module_mine.ui.fragment.OrderCenterFragment;
import com.lorrevel.module_mine.ui.fragment.OrderCenterFragment_MembersInjector;
import com.lorrevel.module_mine.viewmodel.AddBankCardViewModel;
import com.lorrevel.module_mine.viewmodel.ChangeAccountViewModel;
import com.lorrevel.module_mine.viewmodel.FeedbackViewModel;
import com.lorrevel.module_mine.viewmodel.HelpCenterViewModel;
import com.lorrevel.module_mine.viewmodel.MineViewModel;
import com.lorrevel.module_mine.viewmodel.OrderCenterChildViewModel;
import com.lorrevel.module_mine.viewmodel.OrderCenterViewModel;
import com.lorrevel.module_mine.viewmodel.PersonalInfoViewModel;
import com.lorrevel.module_mine.viewmodel.SettingViewModel;
import com.lorrevel.module_mine.viewmodel.bill.BillDetailViewModel;
import com.lorrevel.module_mine.viewmodel.bill.BillListViewModel;
import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel;
import com.lorrevel.module_mine.viewmodel.wallet.SetPayPwViewModel;
import com.lorrevel.module_mine.viewmodel.wallet.WalletRecordViewModel;
import com.lorrevel.module_mine.viewmodel.wallet.WalletViewModel;
import com.lorrevel.module_shop.ui.fragment.ShopFragment;
import com.lorrevel.module_shop.ui.fragment.ShopFragment_MembersInjector;
import com.lorrevel.module_shop.viewmodel.ShopViewModel;
import com.lorrevel.taoyi.main.MainActivity;
import com.lorrevel.taoyi.main.MainActivity_MembersInjector;
import com.lorrevel.taoyi.viewmodel.MainViewModel;
import com.lorrevel.taoyi.viewmodel.SplashViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The root singleton component. Its only state is the application context module, which the
 * activity component reads to give the Application to the view model factory. It caches no view
 * models itself; that happens one level down, in each retained component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRootApplication_HiltComponents_SingletonC extends RootApplication_HiltComponents.SingletonC {
  // A self-reference passed to every child builder, so that nested components at any depth can
  // reach the root's fields, such as applicationContextModule.
  private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl = this;

  // Supplies the Application object and is read only by
  // ActivityCImpl.getHiltInternalFactoryFactory. It is assigned once in the constructor and never
  // reassigned, so every descendant sees the same module.
  private final ApplicationContextModule applicationContextModule;

  // The constructor is private, so a root can only come from Builder.build(), which has already
  // checked that the module is non-null.
  private DaggerRootApplication_HiltComponents_SingletonC(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  // The entry point for creating the graph. Call builder(), pass the module through
  // applicationContextModule(...), then call build().
  public static Builder builder() {
    return new Builder();
  }

  // Returns a new builder on every call. Each build() from it produces a separate
  // ActivityRetainedCImpl whose view model fields all start at their sentinels, so two retained
  // components never share a view model instance.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  // Returns a new service builder tied to this root. service(...) must be called before build(),
  // or the requirement check fails.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonCImpl);
  }

  // The body is empty: nothing is injected into RootApplication. The method exists only to satisfy
  // the component's abstract contract.
  @Override
  public void injectRootApplication(RootApplication rootApplication) {
  }

  // Collects the single required module before the root component is constructed. Because the
  // constructor is private, this is the only way to build a root.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to proceed
     * while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null module here, at the call site, rather than later at build().
     * Calling this twice keeps the second module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fails through checkBuilderRequirement if the module was never set. Otherwise it creates a
     * brand-new root on each call, so calling build() twice yields two independent trees with
     * separate caches.
     */
    public RootApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerRootApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  // Builds service components under the root. It holds the parent root plus the single required
  // input, the service.
  private static final class ServiceCBuilder implements RootApplication_HiltComponents.ServiceC.Builder {
    private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

    /**
     * Null until service(...) is called; build() fails while it is still null.
     */
    private Service service;

    private ServiceCBuilder(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * A null service is rejected immediately by checkNotNull. Returning this allows chaining into
     * build().
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Confirms that a service was supplied, then creates a new component on each call, linked to
     * the same root.
     */
    @Override
    public RootApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // The service component holds only the root reference and declares no injection members, so it
  // injects nothing into the service.
  private static final class ServiceCImpl extends RootApplication_HiltComponents.ServiceC {
    private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // The retained component's builder takes no inputs beyond the root, so build() has no
  // requirement to check and cannot fail.
  private static final class ActivityRetainedCBuilder implements RootApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

    private ActivityRetainedCBuilder(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public RootApplication_HiltComponents.ActivityRetainedC build() {
      // Each call yields a new retained component with every cache field still holding its
      // sentinel, so no view model is built until a screen asks for one.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Holds memoized view models and the retained lifecycle. Every activity and fragment component
  // built beneath it reads view models from these fields. Screens that call the same accessor
  // under the same retained component therefore receive one shared object, while a different
  // retained component builds its own.
  private static final class ActivityRetainedCImpl extends RootApplication_HiltComponents.ActivityRetainedC {
    private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

    /**
     * Passed to child activity builders so that activity components, and through them fragment
     * components, all read the same cache fields.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Holds a MemoizedSentinel until lifecycle() first runs, then the lifecycle object. It is
     * typed Object so the one field can hold either the sentinel or the real value. It is volatile
     * so a value stored by one thread is visible to others on the unlocked fast path.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    /**
     * The cache fields from here down follow the same rule as lifecycle: a fresh sentinel at
     * construction, replaced once by the real view model. Each field's own sentinel object also
     * serves as that field's lock in its accessor, so there is one lock per field.
     */
    private volatile Object accountAppealViewModel = new MemoizedSentinel();

    private volatile Object forgetPasswordViewModel = new MemoizedSentinel();

    private volatile Object registerViewModel = new MemoizedSentinel();

    private volatile Object addNewFriendViewModel = new MemoizedSentinel();

    private volatile Object newFriendViewModel = new MemoizedSentinel();

    private volatile Object groupApplyManagerViewModel = new MemoizedSentinel();

    private volatile Object loginViewModel = new MemoizedSentinel();

    private volatile Object lookLeaveViewModel = new MemoizedSentinel();

    private volatile Object qRcodeViewModel = new MemoizedSentinel();

    private volatile Object reportViewModel = new MemoizedSentinel();

    private volatile Object webViewModel = new MemoizedSentinel();

    private volatile Object friendProfileViewModel = new MemoizedSentinel();

    private volatile Object groupOptionViewModel = new MemoizedSentinel();

    private volatile Object setGroupManagerViewModel = new MemoizedSentinel();

    private volatile Object redPacketViewModel = new MemoizedSentinel();

    private volatile Object redPackageRecordViewModel = new MemoizedSentinel();

    private volatile Object redPacketManagerViewModel = new MemoizedSentinel();

    private volatile Object transferAccountViewModel = new MemoizedSentinel();

    private volatile Object transferDetailViewModel = new MemoizedSentinel();

    private volatile Object addBankCardViewModel = new MemoizedSentinel();

    private volatile Object rechargeViewModel = new MemoizedSentinel();

    private volatile Object helpCenterViewModel = new MemoizedSentinel();

    private volatile Object orderCenterViewModel = new MemoizedSentinel();

    private volatile Object personalInfoViewModel = new MemoizedSentinel();

    private volatile Object billDetailViewModel = new MemoizedSentinel();

    private volatile Object billListViewModel = new MemoizedSentinel();

    private volatile Object mineViewModel = new MemoizedSentinel();

    private volatile Object feedbackViewModel = new MemoizedSentinel();

    private volatile Object settingViewModel = new MemoizedSentinel();

    private volatile Object walletRecordViewModel = new MemoizedSentinel();

    private volatile Object setPayPwViewModel = new MemoizedSentinel();

    private volatile Object walletViewModel = new MemoizedSentinel();

    private volatile Object splashViewModel = new MemoizedSentinel();

    private volatile Object mainViewModel = new MemoizedSentinel();

    private volatile Object shopCartViewModel = new MemoizedSentinel();

    private volatile Object messageViewModel = new MemoizedSentinel();

    private volatile Object orderCenterChildViewModel = new MemoizedSentinel();

    private volatile Object shopViewModel = new MemoizedSentinel();

    /**
     * Only the root reference is stored. The caches start empty and nothing is constructed here,
     * so creating a retained component is cheap even with many fields.
     */
    private ActivityRetainedCImpl(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    // Each accessor lazily creates its instance once per retained component (double-checked).
    @SuppressWarnings("unchecked")
    private Object lifecycle() {
      // Backs getActivityRetainedLifecycle(): the first call builds the lifecycle and later calls
      // return that same object. Copying the volatile field into a local keeps the common path to
      // one volatile read with no lock.
      Object local = lifecycle;
      // A sentinel means nothing has been stored yet. Any other value is the finished object and
      // is returned at once.
      if (local instanceof MemoizedSentinel) {
        // Locks on the sentinel itself. Each field has a distinct sentinel, so accessors for
        // different fields never block one another, and once the field is replaced no caller locks
        // again.
        synchronized (local) {
          // Re-reads under the lock, because another thread may have stored the value between the
          // first check and acquiring the lock.
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            // Example of a race: threads A and B both see the sentinel. A takes the lock and
            // builds here. B waits, re-reads on the line above, finds A's object and skips
            // construction, so exactly one instance is created.
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            // reentrantCheck returns the new object if the field still holds the sentinel. It
            // throws if a call made during construction already stored a different object. Its
            // result replaces the sentinel.
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      // Returned as Object; getActivityRetainedLifecycle() performs the cast.
      return local;
    }

    @SuppressWarnings("unchecked")
    private AccountAppealViewModel accountAppealViewModel() {
      // Used only by AccountAppealActivity's helper. The first call builds the view model with its
      // no-argument constructor. Later calls under this retained component return that cached
      // object, so re-injecting the screen gives it the same view model and state.
      Object local = accountAppealViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = accountAppealViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new AccountAppealViewModel();
            accountAppealViewModel = DoubleCheck.reentrantCheck(accountAppealViewModel, local);
          }
        }
      }
      return (AccountAppealViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private ForgetPasswordViewModel forgetPasswordViewModel() {
      // Used only by ForgetPasswordActivity's helper. The final cast cannot fail, because the
      // field only ever holds the sentinel or a ForgetPasswordViewModel, and the sentinel case
      // always ends with a freshly built view model in local.
      Object local = forgetPasswordViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = forgetPasswordViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new ForgetPasswordViewModel();
            forgetPasswordViewModel = DoubleCheck.reentrantCheck(forgetPasswordViewModel, local);
          }
        }
      }
      return (ForgetPasswordViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private RegisterViewModel registerViewModel() {
      // Used only by RegisterActivity's helper. Construction needs no other bindings, so the first
      // call cannot block on any other accessor's lock.
      Object local = registerViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = registerViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new RegisterViewModel();
            registerViewModel = DoubleCheck.reentrantCheck(registerViewModel, local);
          }
        }
      }
      return (RegisterViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private AddNewFriendViewModel addNewFriendViewModel() {
      // Shared by four helpers: AddMoreActivity, AddNewFriendActivity, ScannerActivity and
      // SearchFriendActivity. Example: if AddNewFriendActivity is injected first under a retained
      // component, it triggers construction. A later ScannerActivity injection under that same
      // component receives that exact object, so state left on it is visible to both screens.
      Object local = addNewFriendViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = addNewFriendViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new AddNewFriendViewModel();
            addNewFriendViewModel = DoubleCheck.reentrantCheck(addNewFriendViewModel, local);
          }
        }
      }
      return (AddNewFriendViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private NewFriendViewModel newFriendViewModel() {
      // Shared by GroupApplyActivity and NewFriendActivity. Whichever is injected first under this
      // retained component builds the instance, and the other reuses it.
      Object local = newFriendViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = newFriendViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new NewFriendViewModel();
            newFriendViewModel = DoubleCheck.reentrantCheck(newFriendViewModel, local);
          }
        }
      }
      return (NewFriendViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private GroupApplyManagerViewModel groupApplyManagerViewModel() {
      // Shared by GroupApplyDealActivity and GroupApplyManagerActivity, so the deal screen and the
      // manager screen read and write one object when they sit under the same retained component.
      Object local = groupApplyManagerViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = groupApplyManagerViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new GroupApplyManagerViewModel();
            groupApplyManagerViewModel = DoubleCheck.reentrantCheck(groupApplyManagerViewModel, local);
          }
        }
      }
      return (GroupApplyManagerViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private LoginViewModel loginViewModel() {
      // Used only by LoginActivity's helper. Like every accessor here, it is private and reachable
      // only from the activity and fragment components nested in this class.
      Object local = loginViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = loginViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new LoginViewModel();
            loginViewModel = DoubleCheck.reentrantCheck(loginViewModel, local);
          }
        }
      }
      return (LoginViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private LookLeaveViewModel lookLeaveViewModel() {
      // Used only by LookLeaveActivity's helper. The first call pays the lock and construction
      // cost; every later call is a single volatile read and a cast.
      Object local = lookLeaveViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lookLeaveViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new LookLeaveViewModel();
            lookLeaveViewModel = DoubleCheck.reentrantCheck(lookLeaveViewModel, local);
          }
        }
      }
      return (LookLeaveViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private QRcodeViewModel qRcodeViewModel() {
      // Used only by QRcodeActivity's helper. It is built lazily, so a retained component whose
      // activity never shows this screen never creates one.
      Object local = qRcodeViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = qRcodeViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new QRcodeViewModel();
            qRcodeViewModel = DoubleCheck.reentrantCheck(qRcodeViewModel, local);
          }
        }
      }
      return (QRcodeViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private ReportViewModel reportViewModel() {
      // Used only by ReportActivity's helper. The field keeps the view model for as long as this
      // retained component is referenced.
      Object local = reportViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = reportViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new ReportViewModel();
            reportViewModel = DoubleCheck.reentrantCheck(reportViewModel, local);
          }
        }
      }
      return (ReportViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private WebViewModel webViewModel() {
      // Used only by WebActivity's helper. The same double-checked pattern applies: an unlocked
      // read, then a locked re-check, then construction and storage.
      Object local = webViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = webViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new WebViewModel();
            webViewModel = DoubleCheck.reentrantCheck(webViewModel, local);
          }
        }
      }
      return (WebViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private FriendProfileViewModel friendProfileViewModel() {
      // Used only by FriendProfileActivity's helper, which calls this once per injection and sets
      // the result as the screen's view model.
      Object local = friendProfileViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = friendProfileViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new FriendProfileViewModel();
            friendProfileViewModel = DoubleCheck.reentrantCheck(friendProfileViewModel, local);
          }
        }
      }
      return (FriendProfileViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private GroupOptionViewModel groupOptionViewModel() {
      // Shared by four group-chat helpers: GroupInfoActivity, GroupManagerActivity,
      // GroupMemberActivity and StartGroupChatActivity. All four receive one instance under the
      // same retained component.
      Object local = groupOptionViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = groupOptionViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new GroupOptionViewModel();
            groupOptionViewModel = DoubleCheck.reentrantCheck(groupOptionViewModel, local);
          }
        }
      }
      return (GroupOptionViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private SetGroupManagerViewModel setGroupManagerViewModel() {
      // Used only by SetGroupManagerActivity's helper. It is separate from groupOptionViewModel,
      // so that screen does not see the state of the four group screens sharing that cache.
      Object local = setGroupManagerViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = setGroupManagerViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new SetGroupManagerViewModel();
            setGroupManagerViewModel = DoubleCheck.reentrantCheck(setGroupManagerViewModel, local);
          }
        }
      }
      return (SetGroupManagerViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private RedPacketViewModel redPacketViewModel() {
      // Shared by RedPackageCommonDetailActivity, RedPackageDetailActivity and
      // SendRedPackActivity. All three get the same instance when injected under one retained
      // component.
      Object local = redPacketViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = redPacketViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new RedPacketViewModel();
            redPacketViewModel = DoubleCheck.reentrantCheck(redPacketViewModel, local);
          }
        }
      }
      return (RedPacketViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private RedPackageRecordViewModel redPackageRecordViewModel() {
      // Used only by RedPackageRecordActivity's helper. It caches a record view model separate
      // from the one the red-packet detail and send screens share.
      Object local = redPackageRecordViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = redPackageRecordViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new RedPackageRecordViewModel();
            redPackageRecordViewModel = DoubleCheck.reentrantCheck(redPackageRecordViewModel, local);
          }
        }
      }
      return (RedPackageRecordViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private RedPacketManagerViewModel redPacketManagerViewModel() {
      // Used only by RedPacketListManagerActivity's helper, giving the list manager screen a view
      // model of its own.
      Object local = redPacketManagerViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = redPacketManagerViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new RedPacketManagerViewModel();
            redPacketManagerViewModel = DoubleCheck.reentrantCheck(redPacketManagerViewModel, local);
          }
        }
      }
      return (RedPacketManagerViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private TransferAccountViewModel transferAccountViewModel() {
      // Used only by TransferAccountActivity's helper. The detail screen uses
      // transferDetailViewModel instead, so the two transfer screens do not share an object.
      Object local = transferAccountViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = transferAccountViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new TransferAccountViewModel();
            transferAccountViewModel = DoubleCheck.reentrantCheck(transferAccountViewModel, local);
          }
        }
      }
      return (TransferAccountViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private TransferDetailViewModel transferDetailViewModel() {
      // Used only by TransferAccountDetailActivity's helper. It is built on the first
      // detail-screen injection under this retained component.
      Object local = transferDetailViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = transferDetailViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new TransferDetailViewModel();
            transferDetailViewModel = DoubleCheck.reentrantCheck(transferDetailViewModel, local);
          }
        }
      }
      return (TransferDetailViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private AddBankCardViewModel addBankCardViewModel() {
      // Shared by AddBankCardActivity and SupportBankCardActivity. BankCardActivity does not use
      // it and reads rechargeViewModel instead.
      Object local = addBankCardViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = addBankCardViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new AddBankCardViewModel();
            addBankCardViewModel = DoubleCheck.reentrantCheck(addBankCardViewModel, local);
          }
        }
      }
      return (AddBankCardViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private RechargeViewModel rechargeViewModel() {
      // Shared by four helpers: BankCardActivity, RechargeActivity, RechargeNoticeActivity and
      // WithdrawalActivity. Example: after RechargeActivity builds it, a WithdrawalActivity
      // injected under the same retained component receives that same object.
      Object local = rechargeViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = rechargeViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new RechargeViewModel();
            rechargeViewModel = DoubleCheck.reentrantCheck(rechargeViewModel, local);
          }
        }
      }
      return (RechargeViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private HelpCenterViewModel helpCenterViewModel() {
      // Used only by HelpCenterActivity's helper. It is built lazily on that screen's first
      // injection.
      Object local = helpCenterViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = helpCenterViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new HelpCenterViewModel();
            helpCenterViewModel = DoubleCheck.reentrantCheck(helpCenterViewModel, local);
          }
        }
      }
      return (HelpCenterViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private OrderCenterViewModel orderCenterViewModel() {
      // Used only by OrderCenterActivity's helper. OrderCenterFragment reads
      // orderCenterChildViewModel instead, so the activity and the fragment hold different
      // objects.
      Object local = orderCenterViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = orderCenterViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new OrderCenterViewModel();
            orderCenterViewModel = DoubleCheck.reentrantCheck(orderCenterViewModel, local);
          }
        }
      }
      return (OrderCenterViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private PersonalInfoViewModel personalInfoViewModel() {
      // Used only by PersonalInfoActivity's helper. The cached object is reused on every later
      // injection under this retained component.
      Object local = personalInfoViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = personalInfoViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new PersonalInfoViewModel();
            personalInfoViewModel = DoubleCheck.reentrantCheck(personalInfoViewModel, local);
          }
        }
      }
      return (PersonalInfoViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private BillDetailViewModel billDetailViewModel() {
      // Used only by BillDetailActivity's helper. It is separate from billListViewModel, so the
      // list and detail screens keep separate state.
      Object local = billDetailViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = billDetailViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new BillDetailViewModel();
            billDetailViewModel = DoubleCheck.reentrantCheck(billDetailViewModel, local);
          }
        }
      }
      return (BillDetailViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private BillListViewModel billListViewModel() {
      // Used only by BillListActivity's helper. It follows the same sentinel, lock, re-check and
      // store sequence as the other accessors.
      Object local = billListViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = billListViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new BillListViewModel();
            billListViewModel = DoubleCheck.reentrantCheck(billListViewModel, local);
          }
        }
      }
      return (BillListViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private MineViewModel mineViewModel() {
      // The most widely shared cache, with five callers: AboutUsActivity, ChangePwActivity,
      // SafeSettingActivity, AuthNameActivity and the MineFragment helper in the fragment
      // component. All receive one object under the same retained component.
      Object local = mineViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = mineViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new MineViewModel();
            mineViewModel = DoubleCheck.reentrantCheck(mineViewModel, local);
          }
        }
      }
      return (MineViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private FeedbackViewModel feedbackViewModel() {
      // Used only by FeedbackActivity's helper. It is created on first use and then kept for the
      // life of this retained component.
      Object local = feedbackViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = feedbackViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new FeedbackViewModel();
            feedbackViewModel = DoubleCheck.reentrantCheck(feedbackViewModel, local);
          }
        }
      }
      return (FeedbackViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private SettingViewModel settingViewModel() {
      // Used only by SettingActivity's helper. Other settings screens such as AboutUs, ChangePw
      // and SafeSetting read mineViewModel instead.
      Object local = settingViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = settingViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new SettingViewModel();
            settingViewModel = DoubleCheck.reentrantCheck(settingViewModel, local);
          }
        }
      }
      return (SettingViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private WalletRecordViewModel walletRecordViewModel() {
      // Shared by PayPwActivity and WalletRecordActivity, so the pay-password screen uses the
      // wallet-record view model rather than setPayPwViewModel.
      Object local = walletRecordViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = walletRecordViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new WalletRecordViewModel();
            walletRecordViewModel = DoubleCheck.reentrantCheck(walletRecordViewModel, local);
          }
        }
      }
      return (WalletRecordViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private SetPayPwViewModel setPayPwViewModel() {
      // Used only by SetPayPwActivity's helper. It is a different cache from the one PayPwActivity
      // receives.
      Object local = setPayPwViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = setPayPwViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new SetPayPwViewModel();
            setPayPwViewModel = DoubleCheck.reentrantCheck(setPayPwViewModel, local);
          }
        }
      }
      return (SetPayPwViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private WalletViewModel walletViewModel() {
      // Used only by WalletActivity's helper. The record, recharge and withdrawal screens each
      // read other caches.
      Object local = walletViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = walletViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new WalletViewModel();
            walletViewModel = DoubleCheck.reentrantCheck(walletViewModel, local);
          }
        }
      }
      return (WalletViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private SplashViewModel splashViewModel() {
      // Used only by SplashActivity's helper. It is built the first time that screen is injected
      // under this retained component.
      Object local = splashViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = splashViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new SplashViewModel();
            splashViewModel = DoubleCheck.reentrantCheck(splashViewModel, local);
          }
        }
      }
      return (SplashViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private MainViewModel mainViewModel() {
      // Used only by MainActivity's helper. The fragments injected through the fragment component
      // read their own caches, not this one.
      Object local = mainViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = mainViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new MainViewModel();
            mainViewModel = DoubleCheck.reentrantCheck(mainViewModel, local);
          }
        }
      }
      return (MainViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private ShopCartViewModel shopCartViewModel() {
      // Read by the fragment component for the ShopCartFragment from module_find. The module_shop
      // fragment with the same simple name has an empty inject method and never triggers this
      // accessor.
      Object local = shopCartViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = shopCartViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new ShopCartViewModel();
            shopCartViewModel = DoubleCheck.reentrantCheck(shopCartViewModel, local);
          }
        }
      }
      return (ShopCartViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private MessageViewModel messageViewModel() {
      // Used only by the MessageFragment helper in the fragment component. It is reached through
      // the activityRetainedCImpl reference the fragment component inherits from its activity
      // component.
      Object local = messageViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = messageViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new MessageViewModel();
            messageViewModel = DoubleCheck.reentrantCheck(messageViewModel, local);
          }
        }
      }
      return (MessageViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private OrderCenterChildViewModel orderCenterChildViewModel() {
      // Used only by the OrderCenterFragment helper. It is kept apart from orderCenterViewModel,
      // which OrderCenterActivity uses.
      Object local = orderCenterChildViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = orderCenterChildViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new OrderCenterChildViewModel();
            orderCenterChildViewModel = DoubleCheck.reentrantCheck(orderCenterChildViewModel, local);
          }
        }
      }
      return (OrderCenterChildViewModel) local;
    }

    @SuppressWarnings("unchecked")
    private ShopViewModel shopViewModel() {
      // Used only by the ShopFragment helper, which sets it through injectShopViewModel rather
      // than injectViewModel.
      Object local = shopViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = shopViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new ShopViewModel();
            shopViewModel = DoubleCheck.reentrantCheck(shopViewModel, local);
          }
        }
      }
      return (ShopViewModel) local;
    }

    /**
     * Returns a new activity builder on each call, bound to this retained component. Every
     * activity component it builds therefore reads these same view model caches.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the memoized lifecycle, built on the first call. Later calls return the same object,
     * so anything registered with it stays attached to this retained component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }
  }

  // The view model component is built per SavedStateHandle. It keeps only its ancestor references
  // and contributes no view model providers.
  private static final class ViewModelCImpl extends RootApplication_HiltComponents.ViewModelC {
    private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Returns an immutable empty map. Whatever consults this component for a keyed view model
     * provider finds no entry for any class.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.<String, Provider<ViewModel>>emptyMap();
    }
  }

  // Builds activity components. It carries the root and retained references down and requires the
  // activity before build().
  private static final class ActivityCBuilder implements RootApplication_HiltComponents.ActivityC.Builder {
    private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; build() fails while it is null.
     */
    private Activity activity;

    private ActivityCBuilder(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * checkNotNull rejects a null activity here. Returning this lets the caller chain straight
     * into build().
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Fails if activity(...) was never called. Otherwise it returns a new activity component that
     * shares the retained caches of the component that created this builder.
     */
    @Override
    public RootApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // The per-activity component. Each public inject method forwards to a private helper that reads
  // a view model from the retained component and writes it through the screen's members injector;
  // methods with empty bodies inject nothing. It also builds the view model factory and the
  // fragment and view builders.
  private static final class ActivityCImpl extends RootApplication_HiltComponents.ActivityC {
    private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to fragment and view builders so their components can reach this one, for example
     * when FragmentCImpl delegates getHiltInternalFactoryFactory here.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Forwards to the private helper. The helper returns the instance, but the return value is
     * dropped here because injection changes the activity in place.
     */
    @Override
    public void injectAccountAppealActivity(AccountAppealActivity accountAppealActivity) {
      injectAccountAppealActivity2(accountAppealActivity);
    }

    @Override
    public void injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity) {
      injectForgetPasswordActivity2(forgetPasswordActivity);
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
      injectRegisterActivity2(registerActivity);
    }

    /**
     * AddMoreActivity is injected through a helper that hands it the add-new-friend cache; it has
     * no view model type of its own.
     */
    @Override
    public void injectAddMoreActivity(AddMoreActivity addMoreActivity) {
      injectAddMoreActivity2(addMoreActivity);
    }

    @Override
    public void injectAddNewFriendActivity(AddNewFriendActivity addNewFriendActivity) {
      injectAddNewFriendActivity2(addNewFriendActivity);
    }

    /**
     * The body is empty, so BigImageActivity receives no injected members from this component.
     */
    @Override
    public void injectBigImageActivity(BigImageActivity bigImageActivity) {
    }

    /**
     * The helper for GroupApplyActivity gives it newFriendViewModel, the same cache
     * NewFriendActivity reads.
     */
    @Override
    public void injectGroupApplyActivity(GroupApplyActivity groupApplyActivity) {
      injectGroupApplyActivity2(groupApplyActivity);
    }

    @Override
    public void injectGroupApplyDealActivity(GroupApplyDealActivity groupApplyDealActivity) {
      injectGroupApplyDealActivity2(groupApplyDealActivity);
    }

    @Override
    public void injectGroupApplyManagerActivity(
        GroupApplyManagerActivity groupApplyManagerActivity) {
      injectGroupApplyManagerActivity2(groupApplyManagerActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectLookLeaveActivity(LookLeaveActivity lookLeaveActivity) {
      injectLookLeaveActivity2(lookLeaveActivity);
    }

    @Override
    public void injectNewFriendActivity(NewFriendActivity newFriendActivity) {
      injectNewFriendActivity2(newFriendActivity);
    }

    @Override
    public void injectQRcodeActivity(QRcodeActivity qRcodeActivity) {
      injectQRcodeActivity2(qRcodeActivity);
    }

    @Override
    public void injectReportActivity(ReportActivity reportActivity) {
      injectReportActivity2(reportActivity);
    }

    /**
     * The scanner's helper gives it the add-new-friend cache, shared with three other friend
     * screens.
     */
    @Override
    public void injectScannerActivity(ScannerActivity scannerActivity) {
      injectScannerActivity2(scannerActivity);
    }

    @Override
    public void injectSearchFriendActivity(SearchFriendActivity searchFriendActivity) {
      injectSearchFriendActivity2(searchFriendActivity);
    }

    @Override
    public void injectWebActivity(WebActivity webActivity) {
      injectWebActivity2(webActivity);
    }

    @Override
    public void injectFriendProfileActivity(FriendProfileActivity friendProfileActivity) {
      injectFriendProfileActivity2(friendProfileActivity);
    }

    @Override
    public void injectGroupInfoActivity(GroupInfoActivity groupInfoActivity) {
      injectGroupInfoActivity2(groupInfoActivity);
    }

    @Override
    public void injectGroupManagerActivity(GroupManagerActivity groupManagerActivity) {
      injectGroupManagerActivity2(groupManagerActivity);
    }

    @Override
    public void injectGroupMemberActivity(GroupMemberActivity groupMemberActivity) {
      injectGroupMemberActivity2(groupMemberActivity);
    }

    @Override
    public void injectSetGroupManagerActivity(SetGroupManagerActivity setGroupManagerActivity) {
      injectSetGroupManagerActivity2(setGroupManagerActivity);
    }

    @Override
    public void injectStartGroupChatActivity(StartGroupChatActivity startGroupChatActivity) {
      injectStartGroupChatActivity2(startGroupChatActivity);
    }

    /**
     * Empty: C2CChatActivity receives no injected members here.
     */
    @Override
    public void injectC2CChatActivity(C2CChatActivity c2cChatActivity) {
    }

    /**
     * Empty: GroupChatActivity receives no injected members here, unlike the group info, manager
     * and member screens.
     */
    @Override
    public void injectGroupChatActivity(GroupChatActivity groupChatActivity) {
    }

    @Override
    public void injectRedPackageCommonDetailActivity(
        RedPackageCommonDetailActivity redPackageCommonDetailActivity) {
      injectRedPackageCommonDetailActivity2(redPackageCommonDetailActivity);
    }

    @Override
    public void injectRedPackageDetailActivity(RedPackageDetailActivity redPackageDetailActivity) {
      injectRedPackageDetailActivity2(redPackageDetailActivity);
    }

    @Override
    public void injectRedPackageRecordActivity(
        RedPackageRecordActivity redPackageRecordActivity) {
      injectRedPackageRecordActivity2(redPackageRecordActivity);
    }

    @Override
    public void injectRedPacketListManagerActivity(
        RedPacketListManagerActivity redPacketListManagerActivity) {
      injectRedPacketListManagerActivity2(redPacketListManagerActivity);
    }

    @Override
    public void injectSendRedPackActivity(SendRedPackActivity sendRedPackActivity) {
      injectSendRedPackActivity2(sendRedPackActivity);
    }

    @Override
    public void injectTransferAccountActivity(TransferAccountActivity transferAccountActivity) {
      injectTransferAccountActivity2(transferAccountActivity);
    }

    @Override
    public void injectTransferAccountDetailActivity(
        TransferAccountDetailActivity transferAccountDetailActivity) {
      injectTransferAccountDetailActivity2(transferAccountDetailActivity);
    }

    @Override
    public void injectAddBankCardActivity(AddBankCardActivity addBankCardActivity) {
      injectAddBankCardActivity2(addBankCardActivity);
    }

    /**
     * The helper for BankCardActivity supplies rechargeViewModel, not addBankCardViewModel.
     */
    @Override
    public void injectBankCardActivity(BankCardActivity bankCardActivity) {
      injectBankCardActivity2(bankCardActivity);
    }

    /**
     * Empty: ChangeNameActivity receives no injected members here.
     */
    @Override
    public void injectChangeNameActivity(ChangeNameActivity changeNameActivity) {
    }

    @Override
    public void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity) {
      injectHelpCenterActivity2(helpCenterActivity);
    }

    @Override
    public void injectOrderCenterActivity(OrderCenterActivity orderCenterActivity) {
      injectOrderCenterActivity2(orderCenterActivity);
    }

    @Override
    public void injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity) {
      injectPersonalInfoActivity2(personalInfoActivity);
    }

    @Override
    public void injectSupportBankCardActivity(SupportBankCardActivity supportBankCardActivity) {
      injectSupportBankCardActivity2(supportBankCardActivity);
    }

    @Override
    public void injectBillDetailActivity(BillDetailActivity billDetailActivity) {
      injectBillDetailActivity2(billDetailActivity);
    }

    @Override
    public void injectBillListActivity(BillListActivity billListActivity) {
      injectBillListActivity2(billListActivity);
    }

    @Override
    public void injectAboutUsActivity(AboutUsActivity aboutUsActivity) {
      injectAboutUsActivity2(aboutUsActivity);
    }

    /**
     * The helper for this screen is the one that builds a new view model on every call instead of
     * reading a cache.
     */
    @Override
    public void injectChangeAccountActivity(ChangeAccountActivity changeAccountActivity) {
      injectChangeAccountActivity2(changeAccountActivity);
    }

    @Override
    public void injectChangePwActivity(ChangePwActivity changePwActivity) {
      injectChangePwActivity2(changePwActivity);
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
      injectFeedbackActivity2(feedbackActivity);
    }

    @Override
    public void injectSafeSettingActivity(SafeSettingActivity safeSettingActivity) {
      injectSafeSettingActivity2(safeSettingActivity);
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
      injectSettingActivity2(settingActivity);
    }

    /**
     * Empty: StatementCenterActivity receives no injected members here.
     */
    @Override
    public void injectStatementCenterActivity(StatementCenterActivity statementCenterActivity) {
    }

    @Override
    public void injectAuthNameActivity(AuthNameActivity authNameActivity) {
      injectAuthNameActivity2(authNameActivity);
    }

    /**
     * The helper for PayPwActivity supplies walletRecordViewModel.
     */
    @Override
    public void injectPayPwActivity(PayPwActivity payPwActivity) {
      injectPayPwActivity2(payPwActivity);
    }

    @Override
    public void injectRechargeActivity(RechargeActivity rechargeActivity) {
      injectRechargeActivity2(rechargeActivity);
    }

    @Override
    public void injectRechargeNoticeActivity(RechargeNoticeActivity rechargeNoticeActivity) {
      injectRechargeNoticeActivity2(rechargeNoticeActivity);
    }

    /**
     * Empty: ResetPayPwActivity receives nothing, unlike SetPayPwActivity just below.
     */
    @Override
    public void injectResetPayPwActivity(ResetPayPwActivity resetPayPwActivity) {
    }

    @Override
    public void injectSetPayPwActivity(SetPayPwActivity setPayPwActivity) {
      injectSetPayPwActivity2(setPayPwActivity);
    }

    @Override
    public void injectWalletActivity(WalletActivity walletActivity) {
      injectWalletActivity2(walletActivity);
    }

    @Override
    public void injectWalletRecordActivity(WalletRecordActivity walletRecordActivity) {
      injectWalletRecordActivity2(walletRecordActivity);
    }

    @Override
    public void injectWithdrawalActivity(WithdrawalActivity withdrawalActivity) {
      injectWithdrawalActivity2(withdrawalActivity);
    }

    /**
     * SplashActivity and its injector live in this class's own package, which is why neither needs
     * an import.
     */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Builds a new factory on each call from three inputs: the Application taken from the root's
     * context module, an empty key set, and a new view model builder tied to this retained
     * component. Because the set is empty, no view model class is registered for Hilt creation.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), Collections.emptySet(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns an empty set, matching the empty key set passed to the factory above and the empty
     * map in ViewModelCImpl.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return Collections.<String>emptySet();
    }

    /**
     * Returns a new builder on each call. The caller must supply a SavedStateHandle before
     * build(), or the requirement check fails.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Fragment components receive this activity component as their parent, so fragments reuse the
     * same retained caches and the same factory inputs.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns a new view builder chained to this activity component and its retained parent.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Reads the cached view model from the retained component, so repeated injections under that
     * component set the same object. The instance is returned, but the public caller ignores it.
     */
    private AccountAppealActivity injectAccountAppealActivity2(
        AccountAppealActivity instance) {
      AccountAppealActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.accountAppealViewModel());
      return instance;
    }

    private ForgetPasswordActivity injectForgetPasswordActivity2(
        ForgetPasswordActivity instance) {
      // One call to the members injector with the cached forget-password view model is the whole
      // injection for this screen.
      ForgetPasswordActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.forgetPasswordViewModel());
      return instance;
    }

    private RegisterActivity injectRegisterActivity2(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.registerViewModel());
      return instance;
    }

    private AddMoreActivity injectAddMoreActivity2(AddMoreActivity instance) {
      // Passes addNewFriendViewModel, so this screen shares state with the add-friend, scanner and
      // search screens under the same retained component.
      AddMoreActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.addNewFriendViewModel());
      return instance;
    }

    private AddNewFriendActivity injectAddNewFriendActivity2(AddNewFriendActivity instance) {
      // The first of these four friend screens to be injected triggers construction of the shared
      // cache; the rest reuse it.
      AddNewFriendActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.addNewFriendViewModel());
      return instance;
    }

    private GroupApplyActivity injectGroupApplyActivity2(GroupApplyActivity instance) {
      // Passes newFriendViewModel, so group applications and the new-friend list use one object
      // under a retained component.
      GroupApplyActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.newFriendViewModel());
      return instance;
    }

    private GroupApplyDealActivity injectGroupApplyDealActivity2(
        GroupApplyDealActivity instance) {
      // The deal screen and GroupApplyManagerActivity receive the same groupApplyManagerViewModel
      // instance.
      GroupApplyDealActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.groupApplyManagerViewModel());
      return instance;
    }

    private GroupApplyManagerActivity injectGroupApplyManagerActivity2(
        GroupApplyManagerActivity instance) {
      GroupApplyManagerActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.groupApplyManagerViewModel());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      // Reads the cached login view model, which only this helper uses.
      LoginActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.loginViewModel());
      return instance;
    }

    private LookLeaveActivity injectLookLeaveActivity2(LookLeaveActivity instance) {
      LookLeaveActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.lookLeaveViewModel());
      return instance;
    }

    private NewFriendActivity injectNewFriendActivity2(NewFriendActivity instance) {
      // Shares newFriendViewModel with the GroupApplyActivity helper.
      NewFriendActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.newFriendViewModel());
      return instance;
    }

    private QRcodeActivity injectQRcodeActivity2(QRcodeActivity instance) {
      QRcodeActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.qRcodeViewModel());
      return instance;
    }

    private ReportActivity injectReportActivity2(ReportActivity instance) {
      ReportActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.reportViewModel());
      return instance;
    }

    private ScannerActivity injectScannerActivity2(ScannerActivity instance) {
      // The scanner screen gets the add-new-friend cache rather than a view model built for it
      // alone.
      ScannerActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.addNewFriendViewModel());
      return instance;
    }

    private SearchFriendActivity injectSearchFriendActivity2(SearchFriendActivity instance) {
      // The search screen is the fourth caller of addNewFriendViewModel.
      SearchFriendActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.addNewFriendViewModel());
      return instance;
    }

    private WebActivity injectWebActivity2(WebActivity instance) {
      WebActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.webViewModel());
      return instance;
    }

    private FriendProfileActivity injectFriendProfileActivity2(FriendProfileActivity instance) {
      FriendProfileActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.friendProfileViewModel());
      return instance;
    }

    private GroupInfoActivity injectGroupInfoActivity2(GroupInfoActivity instance) {
      // GroupInfoActivity gets groupOptionViewModel, shared with the manager, member and
      // start-group-chat screens.
      GroupInfoActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.groupOptionViewModel());
      return instance;
    }

    private GroupManagerActivity injectGroupManagerActivity2(GroupManagerActivity instance) {
      // Same cache as GroupInfoActivity, so changes made on one screen are visible on the other
      // under the same retained component.
      GroupManagerActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.groupOptionViewModel());
      return instance;
    }

    private GroupMemberActivity injectGroupMemberActivity2(GroupMemberActivity instance) {
      // This helper makes two calls. It sets the shared group view model first, then calls
      // injectGetViewBinding with only the instance; no other helper in this component makes a
      // second injection call.
      GroupMemberActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.groupOptionViewModel());
      GroupMemberActivity_MembersInjector.injectGetViewBinding(instance);
      return instance;
    }

    private SetGroupManagerActivity injectSetGroupManagerActivity2(
        SetGroupManagerActivity instance) {
      SetGroupManagerActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.setGroupManagerViewModel());
      return instance;
    }

    private StartGroupChatActivity injectStartGroupChatActivity2(
        StartGroupChatActivity instance) {
      // StartGroupChatActivity is the fourth reader of groupOptionViewModel.
      StartGroupChatActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.groupOptionViewModel());
      return instance;
    }

    private RedPackageCommonDetailActivity injectRedPackageCommonDetailActivity2(
        RedPackageCommonDetailActivity instance) {
      // Receives redPacketViewModel, shared with the detail and send screens.
      RedPackageCommonDetailActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.redPacketViewModel());
      return instance;
    }

    private RedPackageDetailActivity injectRedPackageDetailActivity2(
        RedPackageDetailActivity instance) {
      // Same red-packet cache as the common-detail and send screens.
      RedPackageDetailActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.redPacketViewModel());
      return instance;
    }

    private RedPackageRecordActivity injectRedPackageRecordActivity2(
        RedPackageRecordActivity instance) {
      RedPackageRecordActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.redPackageRecordViewModel());
      return instance;
    }

    private RedPacketListManagerActivity injectRedPacketListManagerActivity2(
        RedPacketListManagerActivity instance) {
      RedPacketListManagerActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.redPacketManagerViewModel());
      return instance;
    }

    private SendRedPackActivity injectSendRedPackActivity2(SendRedPackActivity instance) {
      // The send screen reuses redPacketViewModel, so state set while sending is visible to the
      // detail screens under the same retained component.
      SendRedPackActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.redPacketViewModel());
      return instance;
    }

    private TransferAccountActivity injectTransferAccountActivity2(
        TransferAccountActivity instance) {
      TransferAccountActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.transferAccountViewModel());
      return instance;
    }

    private TransferAccountDetailActivity injectTransferAccountDetailActivity2(
        TransferAccountDetailActivity instance) {
      TransferAccountDetailActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.transferDetailViewModel());
      return instance;
    }

    private AddBankCardActivity injectAddBankCardActivity2(AddBankCardActivity instance) {
      AddBankCardActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.addBankCardViewModel());
      return instance;
    }

    private BankCardActivity injectBankCardActivity2(BankCardActivity instance) {
      // Passes rechargeViewModel rather than a bank-card view model, so this screen shares an
      // object with the recharge, recharge-notice and withdrawal screens.
      BankCardActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.rechargeViewModel());
      return instance;
    }

    private HelpCenterActivity injectHelpCenterActivity2(HelpCenterActivity instance) {
      HelpCenterActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.helpCenterViewModel());
      return instance;
    }

    private OrderCenterActivity injectOrderCenterActivity2(OrderCenterActivity instance) {
      OrderCenterActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.orderCenterViewModel());
      return instance;
    }

    private PersonalInfoActivity injectPersonalInfoActivity2(PersonalInfoActivity instance) {
      PersonalInfoActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.personalInfoViewModel());
      return instance;
    }

    private SupportBankCardActivity injectSupportBankCardActivity2(
        SupportBankCardActivity instance) {
      // Shares addBankCardViewModel with AddBankCardActivity.
      SupportBankCardActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.addBankCardViewModel());
      return instance;
    }

    private BillDetailActivity injectBillDetailActivity2(BillDetailActivity instance) {
      BillDetailActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.billDetailViewModel());
      return instance;
    }

    private BillListActivity injectBillListActivity2(BillListActivity instance) {
      BillListActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.billListViewModel());
      return instance;
    }

    private AboutUsActivity injectAboutUsActivity2(AboutUsActivity instance) {
      // AboutUsActivity receives mineViewModel, one of five callers of that cache.
      AboutUsActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.mineViewModel());
      return instance;
    }

    private ChangeAccountActivity injectChangeAccountActivity2(ChangeAccountActivity instance) {
      // Unlike every other helper, this builds a new ChangeAccountViewModel on each call instead
      // of reading a retained cache. Each injection therefore yields a separate object, and no
      // state carries over between injections.
      ChangeAccountActivity_MembersInjector.injectViewModel(instance, new ChangeAccountViewModel());
      return instance;
    }

    private ChangePwActivity injectChangePwActivity2(ChangePwActivity instance) {
      // ChangePwActivity receives mineViewModel, not a view model of its own.
      ChangePwActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.mineViewModel());
      return instance;
    }

    private FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
      FeedbackActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.feedbackViewModel());
      return instance;
    }

    private SafeSettingActivity injectSafeSettingActivity2(SafeSettingActivity instance) {
      // SafeSettingActivity shares mineViewModel with the other mine and settings screens.
      SafeSettingActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.mineViewModel());
      return instance;
    }

    private SettingActivity injectSettingActivity2(SettingActivity instance) {
      SettingActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.settingViewModel());
      return instance;
    }

    private AuthNameActivity injectAuthNameActivity2(AuthNameActivity instance) {
      // AuthNameActivity is another reader of mineViewModel.
      AuthNameActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.mineViewModel());
      return instance;
    }

    private PayPwActivity injectPayPwActivity2(PayPwActivity instance) {
      // Passes walletRecordViewModel, shared with WalletRecordActivity.
      PayPwActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.walletRecordViewModel());
      return instance;
    }

    private RechargeActivity injectRechargeActivity2(RechargeActivity instance) {
      RechargeActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.rechargeViewModel());
      return instance;
    }

    private RechargeNoticeActivity injectRechargeNoticeActivity2(
        RechargeNoticeActivity instance) {
      // The recharge notice screen shares rechargeViewModel with RechargeActivity.
      RechargeNoticeActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.rechargeViewModel());
      return instance;
    }

    private SetPayPwActivity injectSetPayPwActivity2(SetPayPwActivity instance) {
      SetPayPwActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.setPayPwViewModel());
      return instance;
    }

    private WalletActivity injectWalletActivity2(WalletActivity instance) {
      WalletActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.walletViewModel());
      return instance;
    }

    private WalletRecordActivity injectWalletRecordActivity2(WalletRecordActivity instance) {
      WalletRecordActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.walletRecordViewModel());
      return instance;
    }

    private WithdrawalActivity injectWithdrawalActivity2(WithdrawalActivity instance) {
      // Withdrawal also reads rechargeViewModel, the fourth screen to do so.
      WithdrawalActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.rechargeViewModel());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      // Reads the splash cache, used only here.
      SplashActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.splashViewModel());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Reads the main cache, used only here.
      MainActivity_MembersInjector.injectViewModel(instance, activityRetainedCImpl.mainViewModel());
      return instance;
    }

    /**
     * Builds per-view components under an activity. The view must be set before build().
     */
    private static final class ViewCBuilder implements RootApplication_HiltComponents.ViewC.Builder {
      private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Null until view(...) is called; build() fails while it is null.
       */
      private View view;

      private ViewCBuilder(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
        // Rejects a null view at once. Returning this allows chaining.
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public RootApplication_HiltComponents.ViewC build() {
        // Fails without a view. Otherwise it returns a new view component linked to this activity
        // component and its retained parent.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * A per-view component that stores only its three ancestor references and declares no
     * injection members.
     */
    private static final class ViewCImpl extends RootApplication_HiltComponents.ViewC {
      private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }
    }

    /**
     * Builds fragment components under this activity component. The fragment must be supplied
     * before build().
     */
    private static final class FragmentCBuilder implements RootApplication_HiltComponents.FragmentC.Builder {
      private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Null until fragment(...) is called; build() fails while it is null.
       */
      private Fragment fragment;

      private FragmentCBuilder(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        // Rejects a null fragment at once. Returning this allows chaining into build().
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public RootApplication_HiltComponents.FragmentC build() {
        // Fails without a fragment. Each build() yields a new fragment component sharing the
        // activity's retained caches.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * The per-fragment component. Its helpers read the retained component inherited from the host
     * activity's component, so a fragment and an activity under one retained component that call
     * the same accessor get the same object.
     */
    private static final class FragmentCImpl extends RootApplication_HiltComponents.FragmentC {
      private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Passed to the view-with-fragment builder so those components know which fragment component
       * they belong to.
       */
      private final FragmentCImpl fragmentCImpl = this;

      private FragmentCImpl(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, Fragment fragmentParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      /**
       * This overload takes the module_find ShopCartFragment and does inject it.
       */
      @Override
      public void injectShopCartFragment(ShopCartFragment shopCartFragment) {
        injectShopCartFragment2(shopCartFragment);
      }

      @Override
      public void injectMessageFragment(MessageFragment messageFragment) {
        injectMessageFragment2(messageFragment);
      }

      @Override
      public void injectMineFragment(MineFragment mineFragment) {
        injectMineFragment2(mineFragment);
      }

      @Override
      public void injectOrderCenterFragment(OrderCenterFragment orderCenterFragment) {
        injectOrderCenterFragment2(orderCenterFragment);
      }

      @Override
      public void injectShopFragment(ShopFragment shopFragment) {
        injectShopFragment2(shopFragment);
      }

      /**
       * An overload for the module_shop ShopCartFragment, a different class with the same simple
       * name, hence the fully qualified parameter type. Its body is empty, so that fragment
       * receives no view model.
       */
      @Override
      public void injectShopCartFragment(
          com.lorrevel.module_shop.ui.fragment.ShopCartFragment shopCartFragment) {
      }

      /**
       * Returns a new builder carrying all four ancestor references.
       */
      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      /**
       * Delegates to the activity component, which builds a fresh factory on every call from the
       * same inputs a fragment's activity would use.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      private ShopCartFragment injectShopCartFragment2(ShopCartFragment instance) {
        // Reads the shop-cart cache from the retained component shared with the host activity.
        ShopCartFragment_MembersInjector.injectViewModel(instance, activityRetainedCImpl.shopCartViewModel());
        return instance;
      }

      private MessageFragment injectMessageFragment2(MessageFragment instance) {
        // MessageFragment receives the message cache, used only by this helper.
        MessageFragment_MembersInjector.injectViewModel(instance, activityRetainedCImpl.messageViewModel());
        return instance;
      }

      private MineFragment injectMineFragment2(MineFragment instance) {
        // MineFragment reads mineViewModel. Under the same retained component it gets the same
        // object as the AboutUs, ChangePw, SafeSetting and AuthName screens.
        MineFragment_MembersInjector.injectViewModel(instance, activityRetainedCImpl.mineViewModel());
        return instance;
      }

      private OrderCenterFragment injectOrderCenterFragment2(OrderCenterFragment instance) {
        // Uses orderCenterChildViewModel, separate from OrderCenterActivity's
        // orderCenterViewModel, so the fragment and the activity keep separate state.
        OrderCenterFragment_MembersInjector.injectViewModel(instance, activityRetainedCImpl.orderCenterChildViewModel());
        return instance;
      }

      private ShopFragment injectShopFragment2(ShopFragment instance) {
        // This is the only helper here whose setter is injectShopViewModel instead of
        // injectViewModel.
        ShopFragment_MembersInjector.injectShopViewModel(instance, activityRetainedCImpl.shopViewModel());
        return instance;
      }

      /**
       * Builds components for views inside a fragment. It holds all four ancestor references and
       * requires the view.
       */
      private static final class ViewWithFragmentCBuilder implements RootApplication_HiltComponents.ViewWithFragmentC.Builder {
        private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        /**
         * Null until view(...) is called; build() fails while it is null.
         */
        private View view;

        private ViewWithFragmentCBuilder(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            FragmentCImpl fragmentCImpl) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
          this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
          // Rejects a null view at once. Returning this allows chaining.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public RootApplication_HiltComponents.ViewWithFragmentC build() {
          // Fails without a view. Otherwise it returns a new component linked to this fragment,
          // its activity and its retained parent.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
      }

      /**
       * A per-view component under a fragment. It stores only its four ancestor references and
       * declares no injection members.
       */
      private static final class ViewWithFragmentCImpl extends RootApplication_HiltComponents.ViewWithFragmentC {
        private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            FragmentCImpl fragmentCImpl, View viewParam) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
          this.fragmentCImpl = fragmentCImpl;
        }
      }
    }

    /**
     * Created by the activity component, both inside the factory and from
     * getViewModelComponentBuilder. It requires a SavedStateHandle.
     */
    private static final class ViewModelCBuilder implements RootApplication_HiltComponents.ViewModelC.Builder {
      private final DaggerRootApplication_HiltComponents_SingletonC singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Null until savedStateHandle(...) is called; build() fails while it is null.
       */
      private SavedStateHandle savedStateHandle;

      private ViewModelCBuilder(DaggerRootApplication_HiltComponents_SingletonC singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // Rejects a null handle at once. Returning this allows chaining.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public RootApplication_HiltComponents.ViewModelC build() {
        // Fails without a handle. Otherwise it returns a new ViewModelCImpl whose view model map
        // is empty.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
      }
    }
  }
}
