package com.rs.dhb.base.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/** The manifest's application: Tinker hands every call on to DhbApplication. */
public class DhbTinkerApplication extends TinkerApplication {

    public DhbTinkerApplication() {
        // The delegate is named by string, so renaming DhbApplication breaks start-up silently.
        super(ShareConstants.TINKER_ENABLE_ALL, "com.rs.dhb.base.app.DhbApplication");
    }
}
