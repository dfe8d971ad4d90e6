package com.ralvenex.liandianqi.module.main.home

import app.autotask.AutoTask

/** Orders a script's click and move events by their step number. */
class StepComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int =
        compareValues((o1 as AutoTask).eventNum.get(), (o2 as AutoTask).eventNum.get())
}
