package com.sc.givegiftapp;

/**
 * Empty placeholder class for data binding.
 */
public class DataBindingTriggerClass {}
