package app.ui

import e.h_2

abstract class BaseActivity : h_2()
