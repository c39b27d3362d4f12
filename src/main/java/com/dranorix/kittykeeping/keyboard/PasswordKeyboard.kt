package com.dranorix.kittykeeping.keyboard

import android.content.Context
import com.youqi.miaomiao.R
import keyboard.dialog.BaseKeyboard

/** The password keypad: digits and delete, typed straight into the password field. */
class PasswordKeyboard(context: Context) : BaseKeyboard(context, R.xml.keyboard_password)
