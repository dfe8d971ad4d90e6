/*
 * Holds many small, independent methods that fall into five repeated patterns: printing a fixed
 * greeting, running an empty counted loop, throwing a checked exception wrapped in an unchecked
 * one, returning the current time as a Date, and comparing clock readings to print one of three
 * messages. The class keeps no fields, so the methods share no state and need no particular call
 * order. The only visible effects are console output, a new Date per call, or a thrown
 * RuntimeException.
 */
package com.ralvenex.liandianqi.module.demo2;

import java.util.Date;

public class ExceptionAndDateDemo {
    /**
     * The args parameter is never read, so null or an empty array works the same. Each call writes
     * "Hello" and the platform line separator to standard output. printHelloB through printHelloG
     * do exactly the same.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloE(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloF(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloG(String[] args) {
        System.out.println("Hello");
    }
    public void spinLoopH() {
        // i takes the values 0 through 9, which gives ten passes over an empty body. The method
        // returns with no output, no return value and no change to any state; spinLoopI through
        // spinLoopO repeat it.
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    /**
     * Every call ends by throwing, so the method never returns normally. The checked Exception is
     * created and caught inside the method, which means callers need no throws clause.
     */
    public void throwWrappedJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException keeps the caught Exception as its cause. Its own message is
            // therefore the cause's toString, "java.lang.Exception: Failed", and a stack trace
            // shows both exceptions. The throwWrapped methods K through Q repeat this.
            throw new RuntimeException(e);
        }
    }
    public void spinLoopI() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    /**
     * Each call allocates a new mutable Date holding the current wall-clock time in milliseconds,
     * so changing one returned object never affects another. getCurrentDateB through
     * getCurrentDateN behave identically.
     */
    public Date getCurrentDateA() {
        return new Date();
    }
    public Date getCurrentDateB() {
        return new Date();
    }
    public void spinLoopJ() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public Date getCurrentDateC() {
        return new Date();
    }
    public void spinLoopK() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public Date getCurrentDateD() {
        return new Date();
    }
    public void spinLoopL() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public void throwWrappedK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentDateE() {
        return new Date();
    }
    public void throwWrappedL() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentDateF() {
        return new Date();
    }
    public Date getCurrentDateG() {
        return new Date();
    }
    public void reportClockDirectionH() {
        // The clock is read three times: once into before, and once more for each comparison. The
        // equality test therefore sees a later reading than the less-than test did.
        long before = System.currentTimeMillis();
        // Worked case: before is 1000 and this read gives 1000, so it is not less. The next read
        // gives 1001, which is not equal, so the forward-moving message prints. This first branch
        // can only be taken if the system clock is set back between reads, because
        // currentTimeMillis follows wall-clock time.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwWrappedM() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void spinLoopM() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public void spinLoopN() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public Date getCurrentDateH() {
        return new Date();
    }
    public void throwWrappedN() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentDateI() {
        return new Date();
    }
    public Date getCurrentDateJ() {
        return new Date();
    }
    public void reportClockDirectionI() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwWrappedO() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedP() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentDateK() {
        return new Date();
    }
    public Date getCurrentDateL() {
        return new Date();
    }
    public void spinLoopO() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public Date getCurrentDateM() {
        return new Date();
    }
    public Date getCurrentDateN() {
        return new Date();
    }
    public void throwWrappedQ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void reportClockDirectionJ() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
