package com.dranorix.kittykeeping.keyboard

import android.content.Context
import com.youqi.miaomiao.R
import keyboard.dialog.BaseKeyboard

/** The digits keypad: digits, '.', delete and done, typed straight into the field. */
class NumberKeyboard(context: Context) : BaseKeyboard(context, R.xml.keyboard_number)
