package com.jalrara.umbilicalcord.bean;

/**
 * @Description: 首页的Bean
 */
public class HomeBean {
}
