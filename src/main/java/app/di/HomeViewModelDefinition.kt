/*
 * A stateless definition object builds HomeViewModel from the Application returned by scope.c and
 * ignores params.
 */
package app.di

import android.app.Application
import com.ralvenex.liandianqi.module.main.home.HomeViewModel
import org.koin.core.scope.Scope

object HomeViewModelDefinition : (Scope, pm.a_2) -> HomeViewModel {
    override fun invoke(scope: Scope, params: pm.a_2): HomeViewModel =
        HomeViewModel(scope.c<Application>(null, Application::class, null))
}
