package com.jalrero.BMIBMRCalc;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int htFeetList=0x7f040001;
        public static final int htInchesList=0x7f040002;
        public static final int sexList=0x7f040000;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int bmilogo=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int info=0x7f020002;
        public static final int settings=0x7f020003;
        public static final int shape_1=0x7f020004;
        public static final int shape_2=0x7f020005;
        public static final int warning=0x7f020006;
        public static final int xenioslogo=0x7f020007;
    }
    public static final class id {
        public static final int ScrollView01=0x7f060014;
        public static final int ad=0x7f060011;
        public static final int age=0x7f060003;
        public static final int bmi=0x7f060016;
        public static final int bmr=0x7f060017;
        public static final int calculate=0x7f06000e;
        public static final int defaultButton=0x7f060000;
        public static final int heightDefault=0x7f060006;
        public static final int heightSpecial=0x7f06000a;
        public static final int heightSpecialRow=0x7f060009;
        public static final int infoButton=0x7f060012;
        public static final int metricButton=0x7f060001;
        public static final int result_text=0x7f060015;
        public static final int settingsButton=0x7f060013;
        public static final int settingsValue=0x7f060002;
        public static final int sex=0x7f06000c;
        public static final int spinner1=0x7f060004;
        public static final int spinnerFeet=0x7f060005;
        public static final int spinnerInches=0x7f060007;
        public static final int weight=0x7f060008;
        public static final int weightDefault=0x7f060010;
        public static final int weightDefaultRow=0x7f06000f;
        public static final int weightSpecial=0x7f06000b;
        public static final int weightSpecialRow=0x7f06000d;
    }
    public static final class layout {
        public static final int appsetting=0x7f030000;
        public static final int dataerror=0x7f030001;
        public static final int info=0x7f030002;
        public static final int main=0x7f030003;
        public static final int result=0x7f030004;
    }
    public static final class string {
        public static final int AppInfo1=0x7f050027;
        public static final int AppInfo2=0x7f050028;
        public static final int AppInfo3=0x7f050029;
        public static final int AppInfo4=0x7f05002a;
        public static final int AppInfo5=0x7f05002b;
        public static final int BMIInfo=0x7f050021;
        public static final int age=0x7f050002;
        public static final int age_text=0x7f050001;
        public static final int alert=0x7f050031;
        public static final int app_name=0x7f050000;
        public static final int bmi=0x7f050010;
        public static final int bmi_res=0x7f050011;
        public static final int bmiaddinfo=0x7f050034;
        public static final int bmr=0x7f050012;
        public static final int bmr_res=0x7f050013;
        public static final int bmraddinfo=0x7f050035;
        public static final int calculate=0x7f05000e;
        public static final int cancel=0x7f05000d;
        public static final int classification=0x7f050015;
        public static final int defaultSetting=0x7f05002d;
        public static final int defaultSettingText=0x7f05002e;
        public static final int errorText=0x7f050032;
        public static final int feet=0x7f050023;
        public static final int feet_text=0x7f050024;
        public static final int height=0x7f050005;
        public static final int heightSpecial=0x7f050006;
        public static final int height_default_text=0x7f050007;
        public static final int height_special_text=0x7f050008;
        public static final int inches=0x7f050025;
        public static final int inches_text=0x7f050026;
        public static final int indexRange=0x7f050016;
        public static final int info=0x7f05002c;
        public static final int metric=0x7f050033;
        public static final int normalRange=0x7f050019;
        public static final int normalRange_Val=0x7f05001a;
        public static final int obese=0x7f05001f;
        public static final int obese_Val=0x7f050020;
        public static final int ok=0x7f05000f;
        public static final int overWeight=0x7f05001b;
        public static final int overWeight_Val=0x7f05001c;
        public static final int preObese=0x7f05001d;
        public static final int preObese_Val=0x7f05001e;
        public static final int result=0x7f050014;
        public static final int result_text=0x7f050022;
        public static final int settingsText=0x7f05002f;
        public static final int settingsText1=0x7f050030;
        public static final int sex=0x7f050004;
        public static final int sex_text=0x7f050003;
        public static final int underWeight=0x7f050017;
        public static final int underWeight_Val=0x7f050018;
        public static final int weightDefault=0x7f050009;
        public static final int weightSpecial=0x7f05000a;
        public static final int weight_default_text=0x7f05000b;
        public static final int weight_special_text=0x7f05000c;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
    };
}
