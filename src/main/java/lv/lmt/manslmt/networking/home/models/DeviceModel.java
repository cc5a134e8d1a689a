package lv.lmt.manslmt.networking.home.models;

import androidx.annotation.Keep;

/**
 * The device section of a home profile. No part of it is read.
 */
@Keep
public class DeviceModel
{
}
