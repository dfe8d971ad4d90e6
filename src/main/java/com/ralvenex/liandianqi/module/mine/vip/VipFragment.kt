package com.ralvenex.liandianqi.module.mine.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ToastUtils
import com.ralvenex.liandianqi.databinding.FragmentVipBinding
import com.ralvenex.liandianqi.databinding.ItemGoodBinding
import com.ralvenex.liandianqi.module.login.NewLoginActivity
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.PermissionChecker2
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.wechatloginpay.WechatLoginHelper
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The VIP page: the membership products, buying the selected one (signed-in users only) and
 * checking again whether an order was paid.
 */
class VipFragment : AhzyVipFragment<FragmentVipBinding, VipViewModel>() {

    private val vipViewModel by viewModel<VipViewModel>()

    override fun provideViewModel(): VipViewModel = vipViewModel

    override fun D(): VipViewModel = vipViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = vipViewModel
        binding.goodRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.goodRecyclerView.adapter = GoodAdapter(vipViewModel.goods)
    }

    fun onClickBuy(view: View) {
        val context = requireContext()
        if (!PermissionChecker2.isLoggedIn(context)) {
            ToastUtils.show(this, "请先登录")
            NewLoginActivity.LoginLauncher.launch(this)
            return
        }
        val order = vipViewModel.placeOrder() ?: return
        val payParams = order.payParams
        if (payParams == null) {
            ToastUtils.show(this, "支付未完成")
        } else if (!WechatLoginHelper.pay(context, payParams) { paid -> if (paid) onClickReCheckVip(view) else ToastUtils.show(this, "支付未完成") }) {
            ToastUtils.show(this, "未安装微信，无法支付")
        }
    }

    fun onClickReCheckVip(view: View) {
        if (vipViewModel.reCheck()) {
            ToastUtils.show(this, "会员已开通")
            onVipGranted()
        } else {
            ToastUtils.show(this, "未查询到支付记录")
        }
    }

    fun onClickProtocol(view: View) {
        WebPageFragment.start(requireContext(), PROTOCOL_URL, "会员服务协议")
    }

    private inner class GoodAdapter(private val goods: List<GoodInfoWrap>) : RecyclerView.Adapter<GoodAdapter.Holder>() {

        inner class Holder(val binding: ItemGoodBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemGoodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val good = goods[position]
            holder.binding.viewModel = good
            holder.binding.root.setOnClickListener { vipViewModel.select(good) }
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = goods.size
    }

    object VipLauncher {

        @JvmStatic
        fun intent(context: Context): Intent = FragmentLauncher(context).fragmentIntent(VipFragment::class.java.name, null)

        @JvmStatic
        fun launch(context: Context) {
            FragmentLauncher.launch(FragmentLauncher(context), VipFragment::class.java)
        }

        @JvmStatic
        fun launch(fragment: Fragment) {
            FragmentLauncher.launch(FragmentLauncher(fragment), VipFragment::class.java)
        }
    }

    companion object {
        const val PROTOCOL_URL = "https://app.example/vip_agreement.html"
    }
}
