/*
 * Builds the order screen: a row of six scrollable status titles above a ViewPager holding six
 * OrderCenterFragment pages, kept in step in both directions. initView sets the header text and
 * page retention, then calls initMagicIndicator. That method creates the navigator and its line
 * indicator, spaces the titles, links page changes to the indicator through
 * FragmentContainerHelper, attaches the fragment adapter, and finally jumps to the page named by
 * the "type" extra. Title index i and fragment index i mean the same tab, so both lists must keep
 * the same order and length.
 */
package com.lorrevel.module_mine.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_mine.adapter.OrderCenterFragmentAdapter
import com.lorrevel.module_mine.databinding.ActivityOrderCenterBinding
import com.lorrevel.module_mine.ui.fragment.OrderCenterFragment
import com.lorrevel.module_mine.viewmodel.OrderCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * @description: 订单中心
 * @FileName: OrderCenterActivity
 */
@AndroidEntryPoint
class OrderCenterActivity : Hilt_OrderCenterActivity<ActivityOrderCenterBinding, OrderCenterViewModel>() {
    /**
     * Filled by Hilt field injection and exposed as the base class's view model.
     */
    @Inject
    override lateinit var viewModel: OrderCenterViewModel

    override fun getViewBinding(): ActivityOrderCenterBinding {
        return ActivityOrderCenterBinding.inflate(
            layoutInflater
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Subscribes to liveData but ignores its values; the super call above keeps whatever
        // observation the base class sets up.
        observe(viewModel.liveData) {
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "订单中心"
        // Keeps up to two pages on each side of the current one alive, so switching among nearby
        // status tabs does not recreate their fragments.
        binding.viewPager.offscreenPageLimit = 2

        initMagicIndicator()
    }


    /**
     * Assigned only in initMagicIndicator; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: OrderCenterFragmentAdapter
    /**
     * 标题导航栏
     */
    private fun initMagicIndicator() {
        val mTitleList = mutableListOf<String>()
        mTitleList.add("全部")
        mTitleList.add("待付款")
        mTitleList.add("待发货")
        mTitleList.add("待收货")
        mTitleList.add("已收货")
        mTitleList.add("已取消")

        val commonNavigator = CommonNavigator(this)
        // When the title row scrolls, the selected title is brought to 65% of the navigator's
        // width.
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.setPadding(
                    UIUtil.dip2px(context, 8.toDouble()),
                    0,
                    UIUtil.dip2px(
                        context,
                        8.toDouble()
                    ),
                    0
                )
                titleView.normalColor = Color.parseColor("#333333")
                titleView.selectedColor = Color.parseColor("#F84B4B")
                titleView.text = mTitleList[index]

                titleView.setOnClickListener {
                    // Tapping title index selects the page with the same index; the page-change
                    // listener below then moves the indicator.
                    binding.viewPager.currentItem = index
                }

                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 20dp instead of
                // sizing it to the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 20.toDouble()).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.toDouble()).toFloat()
                indicator.setColors(Color.parseColor("#F84B4B"))
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator

        //添加指示器间的间隔
        val titleContainer = commonNavigator.titleContainer // must after setNavigator
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A colorless drawable used only for its 15dp intrinsic width, so SHOW_DIVIDER_MIDDLE puts
        // a 15dp gap between neighbouring titles but none before the first or after the last.
        val hodler: ColorDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(
                    this@OrderCenterActivity,
                    15.toDouble()
                )
            }
        }
        titleContainer.dividerDrawable = hodler


        val fragmentContainerHelper = FragmentContainerHelper(binding.magicIndicator)
        // The indicator's slide to a newly selected title takes 300 ms and overshoots past it with
        // tension 2.0 before settling.
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        fragmentContainerHelper.setDuration(300)

        // Registered before the adapter and start page are set, so both swipes and a nonzero
        // starting page below reach handlePageSelected and move the indicator.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
        val fragmentList: MutableList<OrderCenterFragment> =
            ArrayList()
        fragmentList.add(OrderCenterFragment())
        fragmentList.add(OrderCenterFragment())
        fragmentList.add(OrderCenterFragment())
        fragmentList.add(OrderCenterFragment())
        fragmentList.add(OrderCenterFragment())
        fragmentList.add(OrderCenterFragment())

        adapter = OrderCenterFragmentAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = adapter

        // Starting tab from the caller: 0, the default, is 全部, and 3 opens 待收货. ViewPager clamps
        // values outside 0..5 to the nearest valid page.
        val type = intent.getIntExtra("type", 0)
        binding.viewPager.currentItem = type
    }
}
