/*
 * A bound Service whose binder hands the service instance back to clients, alongside helpers that
 * pick the larger of two ints, look up fixed scores by name, and print number types and loop
 * sequences. onBind returns a fresh TestServiceBinder, which computes largerNumber(37, 38) when it
 * is constructed. None of the helpers reads or changes service state.
 */
package com.zxy.studentapp

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import kotlin.math.max

class PipService : Service() {

    fun largerNumber3(num1: Int, num2: Int) = maxOf(num1,num2)

    fun largerNumber2(num1: Int, num2: Int): Int {
        return max(num1, num2)
    }


    override fun onBind(intent: Intent?): IBinder {
        return TestServiceBinder()
    }

    /**
     * 声明binder
     * */
    inner class TestServiceBinder : Binder(){
       val a = 37
        val b = 38
        /**
         * Computed at construction through the outer service's largerNumber; 37 and 38 give 38.
         */
        val value = largerNumber(a,b)

        /**
         * this@PipService is the enclosing service, so a bound client can call its methods
         * directly.
         */
        fun getService(): PipService = this@PipService
    }


    fun largerNumber(num1: Int, num2: Int): Int {
        return max(num1, num2)
    }


    fun largerNumber6(num1: Int, num2: Int) = if (num1 > num2 )num1 else num2

    fun largerNumber4(num1: Int, num2: Int)= if (num1>num2) num1 else num2



    /**
     * Exact, case-sensitive match; any other name, such as "Tom", gives 0.
     */
    fun getScore(name: String): Int {
        return when (name) {
            "tom" -> 86
            "jim" -> 77
            "jack" -> 95
            else -> 0
        }
    }

    fun getScore2(name: String): Int {
        return when (name){
            "tom"->86
            "jim" -> 77
            "jack" -> 95
            else -> 0
        }
    }



    /**
     * Int and Double are matched by runtime type; other Number types such as Long print "not
     * support".
     */
    fun checkNumber(num: Number) {
        when (num) {
            is Int -> println("number is int")
            is Double -> println("is double")
            else -> println("not support")
        }
        //循环语句
        //for in 循环
        for (i in 0..10) {
            // 0..10 is inclusive, printing 0 through 10.
            println(i)
        }
        //循环指定步长
        for (i in 0 until 10 step 3) {
            // until excludes 10, so step 3 prints 0, 3, 6, 9.
            println(i)
        }
        //while
        var i = 10
        while (i >= 1) {
            println(i)
            i--
        }
    }




    fun largerNumber5(num1: Int, num2: Int):Int {
     // A when over a Boolean that covers true and false is exhaustive, so no return is needed
     // after it; equal values return num2.
     when (num1>num2){
       true -> return  num1
       false -> return num2
     }

    }
}
