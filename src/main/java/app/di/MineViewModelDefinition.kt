/*
 * A stateless definition object builds MineViewModel from the Application returned by scope.c and
 * ignores params.
 */
package app.di

import android.app.Application
import com.ralvenex.liandianqi.module.mine.MineViewModel
import org.koin.core.scope.Scope

object MineViewModelDefinition : (Scope, pm.a_2) -> MineViewModel {
    override fun invoke(scope: Scope, params: pm.a_2): MineViewModel =
        MineViewModel(scope.c<Application>(null, Application::class, null))
}
