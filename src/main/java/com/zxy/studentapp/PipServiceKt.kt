/*
 * Prints the even numbers from 0 to 10 inclusive.
 */
package com.zxy.studentapp

fun main() {


for (i in 0..10 step 2){
    println(i)
    }
}
