/*
 * A stateless definition object builds MainViewModel from the Application returned by scope.c and
 * ignores params.
 */
package app.di

import android.app.Application
import com.ralvenex.liandianqi.module.main.MainViewModel
import org.koin.core.scope.Scope

object MainViewModelDefinition : (Scope, pm.a_2) -> MainViewModel {
    override fun invoke(scope: Scope, params: pm.a_2): MainViewModel =
        MainViewModel(scope.c<Application>(null, Application::class, null))
}
