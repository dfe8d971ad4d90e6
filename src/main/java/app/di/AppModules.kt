/*
 * These are two dependency-injection modules built with Koin's Kind and Scope types: one is filled
 * with view model definitions and one is left empty. For each view model, a definition is built
 * from the class, a construction function, a Kind and module.a(false). That definition is passed
 * to om.b.a together with module.d, and then to hm.a_2.a. Each constructor receives the
 * Application value returned by scope.c, and only AutoScriptListViewModel also reads a
 * request-time parameter. SuspendViewModel is the only Single definition and skips the hm.a_2.a
 * step.
 */
package app.di

import android.app.Application
import com.ralvenex.liandianqi.autoscript.SuspendViewModel
import com.ralvenex.liandianqi.module.history.HistoryViewModel
import com.ralvenex.liandianqi.module.history.list.AutoScriptListViewModel
import com.ralvenex.liandianqi.module.main.MainViewModel
import com.ralvenex.liandianqi.module.main.home.HomeViewModel
import com.ralvenex.liandianqi.module.main.home.QuickParamsViewModel
import com.ralvenex.liandianqi.module.main.home.function.FunctionViewModel
import com.ralvenex.liandianqi.module.main.home.other_permission.OtherPermissionViewModel
import com.ralvenex.liandianqi.module.mine.MineViewModel
import com.ralvenex.liandianqi.module.mine.about.AboutUsViewModel
import com.ralvenex.liandianqi.module.mine.params.click.ClickParamsSettingViewModel
import com.ralvenex.liandianqi.module.mine.params.group.GroupParamsSettingViewModel
import com.ralvenex.liandianqi.module.mine.params.move.MoveParamsSettingViewModel
import com.ralvenex.liandianqi.module.mine.params.setting.ParamsSettingViewModel
import com.ralvenex.liandianqi.module.mine.vip.VipViewModel
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

object AppModules {

    val viewModelModule: om.a_2 = e.a_2.A { module ->
        val scopeQualifier = module.a
        val definitions = module.d
        // Kind.Factory makes Koin build a new instance on each request instead of sharing one.
        val kind = Kind.Factory

        // every view model is registered as a factory definition and flagged as a view model
        val otherPermissionDefinition = lm.a_2(
            scopeQualifier, OtherPermissionViewModel::class,
            { scope: Scope, _: pm.a_2 ->
                OtherPermissionViewModel(scope.c<Application>(null, Application::class, null))
            },
            kind, emptyList(), module.a(false)
        )
        // Each view model below repeats this pair of calls, and a new view model should keep both
        // calls in this order to be registered like the others.
        om.b.a(definitions, otherPermissionDefinition)
        hm.a_2.a(otherPermissionDefinition)

        // This definition has the same shape as the one above: the parameters argument is ignored
        // and only the Application from scope.c is used.
        val functionDefinition = lm.a_2(
            scopeQualifier, FunctionViewModel::class,
            { scope: Scope, _: pm.a_2 -> FunctionViewModel(scope.c(null, Application::class, null)) },
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, functionDefinition)
        hm.a_2.a(functionDefinition)

        val clickParamsDefinition = lm.a_2(
            scopeQualifier, ClickParamsSettingViewModel::class,
            { scope: Scope, _: pm.a_2 -> ClickParamsSettingViewModel(scope.c(null, Application::class, null)) },
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, clickParamsDefinition)
        hm.a_2.a(clickParamsDefinition)

        val moveParamsDefinition = lm.a_2(
            scopeQualifier, MoveParamsSettingViewModel::class,
            { scope: Scope, _: pm.a_2 -> MoveParamsSettingViewModel(scope.c(null, Application::class, null)) },
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, moveParamsDefinition)
        hm.a_2.a(moveParamsDefinition)

        val groupParamsDefinition = lm.a_2(
            scopeQualifier, GroupParamsSettingViewModel::class,
            { scope: Scope, _: pm.a_2 -> GroupParamsSettingViewModel(scope.c(null, Application::class, null)) },
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, groupParamsDefinition)
        hm.a_2.a(groupParamsDefinition)

        val paramsSettingDefinition = lm.a_2(
            scopeQualifier, ParamsSettingViewModel::class,
            { scope: Scope, _: pm.a_2 -> ParamsSettingViewModel(scope.c(null, Application::class, null)) },
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, paramsSettingDefinition)
        hm.a_2.a(paramsSettingDefinition)

        val aboutUsDefinition = lm.a_2(
            scopeQualifier, AboutUsViewModel::class,
            { scope: Scope, _: pm.a_2 -> AboutUsViewModel(scope.c(null, Application::class, null)) },
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, aboutUsDefinition)
        hm.a_2.a(aboutUsDefinition)

        // This is the only factory that reads its parameters: params.get() supplies the second
        // constructor argument. Requests for this view model must therefore pass a parameter
        // matching that argument.
        val autoScriptListDefinition = lm.a_2(
            scopeQualifier, AutoScriptListViewModel::class,
            { scope: Scope, params: pm.a_2 -> AutoScriptListViewModel(scope.c(null, Application::class, null), params.get()) },
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, autoScriptListDefinition)
        hm.a_2.a(autoScriptListDefinition)

        val historyDefinition = lm.a_2(
            scopeQualifier, HistoryViewModel::class,
            { scope: Scope, _: pm.a_2 -> HistoryViewModel(scope.c(null, Application::class, null)) },
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, historyDefinition)
        hm.a_2.a(historyDefinition)

        // Home, QuickParams, Main and Mine use named definition objects instead of inline lambdas,
        // and each builds its view model from the Application only.
        val homeDefinition = lm.a_2(
            scopeQualifier, HomeViewModel::class, HomeViewModelDefinition,
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, homeDefinition)
        hm.a_2.a(homeDefinition)

        val quickParamsDefinition = lm.a_2(
            scopeQualifier, QuickParamsViewModel::class, QuickParamsViewModelDefinition,
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, quickParamsDefinition)
        hm.a_2.a(quickParamsDefinition)

        val mainDefinition = lm.a_2(
            scopeQualifier, MainViewModel::class, MainViewModelDefinition,
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, mainDefinition)
        hm.a_2.a(mainDefinition)

        val mineDefinition = lm.a_2(
            scopeQualifier, MineViewModel::class, MineViewModelDefinition,
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, mineDefinition)
        hm.a_2.a(mineDefinition)

        val vipDefinition = lm.a_2(
            scopeQualifier, VipViewModel::class,
            { scope: Scope, _: pm.a_2 -> VipViewModel(scope.c(null, Application::class, null)) },
            kind, emptyList(), module.a(false)
        )
        om.b.a(definitions, vipDefinition)
        hm.a_2.a(vipDefinition)

        // the suspend view model is a single instance, not a view model definition
        om.b.a(
            definitions,
            lm.a_2(
                scopeQualifier, SuspendViewModel::class,
                { _: Scope, _: pm.a_2 -> SuspendViewModel() },
                Kind.Single, emptyList(), module.a(false)
            )
        )
    }

    /**
     * The builder is given an empty body, so this module contributes no definitions.
     */
    val emptyModule: om.a_2 = e.a_2.A { }
}
