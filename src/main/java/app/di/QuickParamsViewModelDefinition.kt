/*
 * A stateless definition object builds QuickParamsViewModel from the Application returned by
 * scope.c and ignores the parameters argument.
 */
package app.di

import android.app.Application
import com.ralvenex.liandianqi.module.main.home.QuickParamsViewModel
import org.koin.core.scope.Scope

object QuickParamsViewModelDefinition : (Scope, pm.a_2) -> QuickParamsViewModel {
    override fun invoke(scope: Scope, params: pm.a_2): QuickParamsViewModel =
        QuickParamsViewModel(scope.c<Application>(null, Application::class, null))
}
