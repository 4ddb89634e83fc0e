/*
 * Open Application subclass with no added behaviour, so other application classes can extend it.
 */
package com.allero.core.app

import android.app.Application

open class BaseApplication : Application()
