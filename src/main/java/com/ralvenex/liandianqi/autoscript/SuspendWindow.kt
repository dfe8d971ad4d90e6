package com.ralvenex.liandianqi.autoscript

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.autotask.AutoClickEvent
import app.autotask.AutoMoveEvent
import app.autotask.AutoScript
import app.autotask.AutoTask
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.DialogPopSaveBinding
import com.ralvenex.liandianqi.databinding.WindowClickParamsSettingDialogBinding
import com.ralvenex.liandianqi.databinding.WindowCommonConfirmDialogBinding
import com.ralvenex.liandianqi.databinding.WindowEventPointBinding
import com.ralvenex.liandianqi.databinding.WindowGroupParamsSettingDialogBinding
import com.ralvenex.liandianqi.databinding.WindowHelpTipsDialogBinding
import com.ralvenex.liandianqi.databinding.WindowMoveParamsSettingDialogBinding
import com.ralvenex.liandianqi.databinding.WindowSuspendBinding
import com.ralvenex.liandianqi.widget.DragFrameLayout
import com.ralvenex.liandianqi.widget.SuspendFrameLayout
import viewmodel.ConfirmDialogViewModel

/**
 * The floating window over other apps: the panel (window_suspend), one draggable point per click
 * and two per swipe (window_event_point, placed by their centres), and the panel's dialogs. All are
 * accessibility overlay windows of the service.
 */
class SuspendWindow(
    private val service: WorkAccessibilityService,
    private val viewModel: SuspendViewModel,
) : SuspendViewModel.Host {

    private val context: Context = ContextThemeWrapper(service, R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    private val windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val metrics = context.resources.displayMetrics
    private val pointSize = (40 * metrics.density).toInt()

    lateinit var binding: WindowSuspendBinding
        private set
    private val panelParams = layoutParams(WindowManager.LayoutParams.WRAP_CONTENT, focusable = false).apply {
        y = metrics.heightPixels / 4
    }

    /** The point windows on screen, with the event each shows. */
    val points = mutableListOf<Pair<AutoTask, WindowEventPointBinding>>()

    /** The dialogs open over the panel, newest last. */
    val dialogs = mutableListOf<View>()

    fun show() {
        viewModel.host = this
        viewModel.script()
        binding = WindowSuspendBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.eventClickListener = viewModel.eventClickListener
        binding.lifecycleOwner = service
        val root = binding.root as SuspendFrameLayout
        root.setViewPositionGetFun { panelParams.x to panelParams.y }
        root.setViewPositionUpdateListener { x, y ->
            panelParams.x = x
            panelParams.y = y
            windowManager.updateViewLayout(root, panelParams)
            viewModel.oEventListIsLeft.value = x + root.width / 2 > metrics.widthPixels / 2
        }
        windowManager.addView(root, panelParams)
        binding.executePendingBindings()
        viewModel.oScriptIsRunning.observe(service) { refreshPoints() }
        refreshPoints()
    }

    fun dismiss() {
        viewModel.oScriptIsRunning.removeObservers(service)
        dialogs.toList().forEach { removeWindow(it) }
        dialogs.clear()
        removePoints()
        removeWindow(binding.root)
        if (viewModel.host === this) viewModel.host = null
    }

    override fun context(): Context = context

    override fun refreshEvents() {
        binding.invalidateAll()
        binding.executePendingBindings()
        refreshPoints()
    }

    /** Shows the points again from the script: hidden while oPointIsHide, not touchable while running. */
    override fun refreshPoints() {
        removePoints()
        if (viewModel.oPointIsHide.value == true) return
        val running = viewModel.oScriptIsRunning.value == true
        for (event in viewModel.script().events) {
            when (event) {
                is AutoClickEvent -> addPoint(event, null, running, { event.clickX to event.clickY }) { x, y ->
                    event.clickX = x
                    event.clickY = y
                }
                is AutoMoveEvent -> {
                    addPoint(event, true, running, { event.startX to event.startY }) { x, y ->
                        event.startX = x
                        event.startY = y
                    }
                    addPoint(event, false, running, { event.endX to event.endY }) { x, y ->
                        event.endX = x
                        event.endY = y
                    }
                }
            }
        }
    }

    private fun addPoint(
        event: AutoTask,
        firstPoint: Boolean?,
        running: Boolean,
        center: () -> Pair<Int, Int>,
        moveTo: (Int, Int) -> Unit,
    ) {
        val point = WindowEventPointBinding.inflate(inflater)
        point.viewModel = event
        point.firstPoint = firstPoint
        val (cx, cy) = center()
        val params = layoutParams(WindowManager.LayoutParams.WRAP_CONTENT, focusable = false, touchable = !running).apply {
            x = cx - pointSize / 2
            y = cy - pointSize / 2
        }
        val root = point.root as DragFrameLayout
        root.setTouchable(!running)
        root.setViewPositionGetFun { params.x to params.y }
        root.setViewPositionUpdateListener { x, y ->
            params.x = x
            params.y = y
            windowManager.updateViewLayout(root, params)
            moveTo(x + pointSize / 2, y + pointSize / 2)
            viewModel.onEventEdited()
        }
        root.setViewClickListener { showEventParams(event) }
        windowManager.addView(root, params)
        point.executePendingBindings()
        points.add(event to point)
    }

    private fun removePoints() {
        points.forEach { removeWindow(it.second.root) }
        points.clear()
    }

    override fun newPointPosition(index: Int): Pair<Int, Int> {
        val step = pointSize * (index % 5)
        return metrics.widthPixels / 2 - pointSize + step to metrics.heightPixels / 2
    }

    override fun moveLength(): Int = metrics.heightPixels / 4

    override fun showEventParams(event: AutoTask) {
        when (event) {
            is AutoClickEvent -> {
                val dialog = WindowClickParamsSettingDialogBinding.inflate(inflater)
                showParams(dialog.root, ClickParamsDialogViewModel(event).also { dialog.viewModel = it })
                dialog.lifecycleOwner = service
                dialog.executePendingBindings()
            }
            is AutoMoveEvent -> {
                val dialog = WindowMoveParamsSettingDialogBinding.inflate(inflater)
                showParams(dialog.root, MoveParamsDialogViewModel(event).also { dialog.viewModel = it })
                dialog.lifecycleOwner = service
                dialog.executePendingBindings()
            }
        }
    }

    override fun showGroupParams(script: AutoScript) {
        val dialog = WindowGroupParamsSettingDialogBinding.inflate(inflater)
        showParams(dialog.root, GroupParamsDialogViewModel(script).also { dialog.viewModel = it })
        dialog.lifecycleOwner = service
        dialog.executePendingBindings()
    }

    private fun showParams(root: View, dialogViewModel: BaseParamsDialogViewModel<*>) {
        dialogViewModel.dismiss = { closeDialog(root) }
        dialogViewModel.helpTips = { title, message -> showHelpTips(title, message) }
        dialogViewModel.onSaved = {
            viewModel.onEventEdited()
            refreshEvents()
        }
        openDialog(root, focusable = true)
    }

    fun showHelpTips(title: String, message: String) {
        val tips = WindowHelpTipsDialogBinding.inflate(inflater)
        tips.title = title
        tips.msg = message
        tips.onClickClose = View.OnClickListener { closeDialog(tips.root) }
        openDialog(tips.root, focusable = false)
        tips.executePendingBindings()
    }

    override fun showConfirm(viewModel: ConfirmDialogViewModel) {
        val confirm = WindowCommonConfirmDialogBinding.inflate(inflater)
        viewModel.dismiss = { closeDialog(confirm.root) }
        confirm.viewModel = viewModel
        openDialog(confirm.root, focusable = false)
        confirm.executePendingBindings()
    }

    /** Asks for the new script's name (dialog_pop_save) and saves it; a taken or blank name keeps the dialog. */
    override fun showSaveDialog() {
        val save = DialogPopSaveBinding.inflate(inflater)
        save.tvCancel.setOnClickListener { closeDialog(save.root) }
        save.tvConfirm.setOnClickListener {
            val name = save.etInput.text.toString().trim()
            if (name.isEmpty()) {
                toast("请输入有效内容")
            } else if (viewModel.saveScript(context, viewModel.script(), name)) {
                closeDialog(save.root)
                toast("保存成功")
            } else {
                toast("名称已存在")
            }
        }
        openDialog(save.root, focusable = true, height = WindowManager.LayoutParams.WRAP_CONTENT)
        save.executePendingBindings()
    }

    override fun playScript(script: AutoScript, onFinished: () -> Unit) = service.playScript(script, onFinished)

    override fun stopScript() = service.stopScript()

    override fun toast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** A full-screen dialog window by default; one of height WRAP_CONTENT sits in the middle. */
    private fun openDialog(root: View, focusable: Boolean, height: Int = WindowManager.LayoutParams.MATCH_PARENT) {
        val params = layoutParams(WindowManager.LayoutParams.MATCH_PARENT, focusable).apply {
            this.height = height
            if (height == WindowManager.LayoutParams.WRAP_CONTENT) gravity = Gravity.CENTER
        }
        windowManager.addView(root, params)
        dialogs.add(root)
    }

    private fun closeDialog(root: View) {
        if (dialogs.remove(root)) removeWindow(root)
    }

    private fun removeWindow(view: View) {
        if (view.parent != null || view.isAttachedToWindow) windowManager.removeView(view)
    }

    private fun layoutParams(size: Int, focusable: Boolean, touchable: Boolean = true) = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            (if (focusable) 0 else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) or
            (if (touchable) 0 else WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        width = size
        height = size
        gravity = Gravity.TOP or Gravity.START
    }
}
