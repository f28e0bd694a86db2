/*
 * Subclasses JCommonService without changes, keeping all its inherited behaviour.
 */
package com.evnolio.deerstewardphone.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
