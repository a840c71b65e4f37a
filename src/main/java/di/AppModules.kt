/*
 * Gathers the Koin modules. SettingsModule supplies the Settings that LoginRepository resolves
 * with its first get(). The second module holds one instance each of the stores, channel info and
 * repository, plus the plan view model per owner.
 */
package di

import channel.ChannelInfo
import com.ralterix.android.moneysavehelper.data.ConsumptionPlanStore
import com.ralterix.android.moneysavehelper.viewmodel.ConsumptionPlanViewModel
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.repo.login.LoginRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Every Koin module the app starts with. */
val appModules: List<Module> = listOf(SettingsModule.module, module {
    single { ChannelInfo(get()) }
    single { UserDataStore(androidContext()) }
    single { LoginRepository(get(), get()) }
    single { ConsumptionPlanStore(androidContext()) }
    viewModel { ConsumptionPlanViewModel(get()) }
})
