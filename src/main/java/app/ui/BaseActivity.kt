/*
 * Abstract AppCompatActivity base that the app's screens extend, adding nothing.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
