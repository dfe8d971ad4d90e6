/*
 * Provides the same five repeated patterns as the neighbouring demo class, under different names.
 * There are greeting printers, clock-comparison reporters, Date factories, empty ten-pass loops,
 * and methods that always throw an unchecked wrapper around a checked exception. The class has no
 * fields, so the methods share no state and can be called in any order. Their results are console
 * lines, fresh Date objects, or a RuntimeException that reaches the caller.
 */
package com.ralvenex.liandianqi.module.demo2;

import java.util.Date;

public class TimeAndLoopDemo {
    /**
     * The args array is ignored entirely. The same single line "Hello" is written to standard
     * output whatever is passed, and printWelcome, printSalute, printHi and printHelloMessage
     * print that exact text as well.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloMessage(String[] args) {
        System.out.println("Hello");
    }
    public void reportClockDirectionA() {
        // before captures the wall-clock time once. Each comparison below makes its own fresh read
        // of the clock, so the two tests do not compare against the same value.
        long before = System.currentTimeMillis();
        // If the clock moves between the two comparison reads, the message can reflect either
        // reading. Worked case: before is 500 and this read gives 500. The next read gives 501, so
        // neither the less-than nor the equal branch matches, and the last message prints. A
        // reading below before only happens when the system clock is adjusted backwards, since
        // currentTimeMillis is wall-clock time. reportClockDirectionB through G follow the same
        // steps.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * A new Date is built on every call from the current system time. Two calls made within the
     * same millisecond can hold equal values but are still separate objects. getCurrentTimeB
     * through getCurrentTimeL do the same.
     */
    public Date getCurrentTimeA() {
        return new Date();
    }
    public void reportClockDirectionB() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void reportClockDirectionC() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public Date getCurrentTimeB() {
        return new Date();
    }
    public Date getCurrentTimeC() {
        return new Date();
    }
    public void spinLoopA() {
        // The loop runs exactly ten times, for i from 0 to 9. The body is empty and nothing
        // outside the loop is touched, so callers see no effect besides the call returning.
        // spinLoopB through spinLoopG are identical.
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public void spinLoopB() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public void spinLoopC() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public void spinLoopD() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    /**
     * This method can never return normally. Callers must expect a RuntimeException from every
     * call, not only on some inputs, because there are no inputs.
     */
    public void throwWrappedA() {
        try {
            // The checked Exception is thrown and caught within the same try block. That keeps the
            // method signature free of a throws clause while still producing a failure.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original Exception reachable through getCause. The wrapper's
            // message becomes "java.lang.Exception: Failed", taken from the cause's toString.
            // throwWrappedB through throwWrappedI repeat this exactly.
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentTimeD() {
        return new Date();
    }
    public Date getCurrentTimeE() {
        return new Date();
    }
    public Date getCurrentTimeF() {
        return new Date();
    }
    public Date getCurrentTimeG() {
        return new Date();
    }
    public void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentTimeH() {
        return new Date();
    }
    public Date getCurrentTimeI() {
        return new Date();
    }
    public Date getCurrentTimeJ() {
        return new Date();
    }
    public void spinLoopE() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public void spinLoopF() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public void reportClockDirectionD() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void reportClockDirectionE() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public Date getCurrentTimeK() {
        return new Date();
    }
    public void throwWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void reportClockDirectionF() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwWrappedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void spinLoopG() {
        for (int i=0; i<10; i++) {
            // intentionally blank
        }
    }
    public Date getCurrentTimeL() {
        return new Date();
    }
    public void reportClockDirectionG() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwWrappedI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
