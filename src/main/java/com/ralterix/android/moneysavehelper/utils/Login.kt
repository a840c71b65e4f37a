package com.ralterix.android.moneysavehelper.utils

import com.ralterix.android.repository.datastore.UserDataStore
import org.koin.core.context.GlobalContext

/** True while a logged-in user is stored (a tourist session stores none). */
fun isLoggedIn(): Boolean = GlobalContext.get().get<UserDataStore>().userInfoFlow().value != null
