// Stand-in for com.eatery.lib's AnimationIcon view, which no registry here serves.
package com.eatery.lib.view

object AnimationIcon {

    var defaultColors: HashMap<String, Int> = hashMapOf()
        private set

    fun setDefaultColorsMap(colors: HashMap<String, Int>) {
        defaultColors = colors
    }
}
