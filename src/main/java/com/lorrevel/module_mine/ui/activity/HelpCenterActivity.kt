/*
 * Requests the help list from the view model and shows it as a two-level tree: each entry's title
 * becomes a top node whose single child holds its content.
 */
package com.lorrevel.module_mine.ui.activity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_mine.adapter.NodeTreeAdapter
import com.lorrevel.module_mine.bean.FirstNode
import com.lorrevel.module_mine.bean.SecondNode
import com.lorrevel.module_mine.databinding.ActivityHelpCenterBinding
import com.lorrevel.module_mine.viewmodel.HelpCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.TreeMap
import javax.inject.Inject

@AndroidEntryPoint
class HelpCenterActivity : Hilt_HelpCenterActivity<ActivityHelpCenterBinding,HelpCenterViewModel>() {
    @Inject
    protected override lateinit var viewModel: HelpCenterViewModel

    override fun getViewBinding() = ActivityHelpCenterBinding.inflate(layoutInflater)
    private val adapter by lazy { NodeTreeAdapter() }
    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            adapter.setList(getEntity(it))
        }
    }
    override fun initView() {
        binding.layoutTop.tvTitle.text="帮助中心"
        viewModel.helpList()
        binding.rv.adapter=adapter
    }

    /**
     * Keeps the input order; an empty input yields an empty list, and a missing title or content
     * key passes null into the node.
     */
    private fun getEntity(sList:List<TreeMap<String,String>>):List<BaseNode>{
        val list = mutableListOf<BaseNode>()
        sList.forEach {
            val child = mutableListOf<BaseNode>()
            // Exactly one child per title, so expanding a title reveals its whole content as a
            // single item.
            child.add(SecondNode(null, it["content"]))
            list.add(FirstNode(child,it["title"]))
        }
        return list
    }
}
