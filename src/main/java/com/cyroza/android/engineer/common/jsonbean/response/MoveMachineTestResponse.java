package com.cyroza.android.engineer.common.jsonbean.response;

/** Part row of AddMoveMethodDataBean.PartData; no field is read yet. */
public class MoveMachineTestResponse {
}
