package com.cymeto.ilteoro;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface RetrofitAPI {

    //  <회원가입 하기>
    @FormUrlEncoded
    @POST("/newapp/user_join.php")
    Call<JoinCompleteData> member_join(
            @Field("user_name") String user_name,
            @Field("user_phone") String user_phone,
            @Field("jumin1") String jumin1,
            @Field("jumin2") String jumin2,
            @Field("foreigner_number") String foreigner_number,
            @Field("user_country_type") String user_country_type,
            @Field("user_gender") String user_gender,
            @Field("user_token") String user_token,
            @Field("user_device") String user_device,
            @Field("user_device_code") String user_device_code,
            @Field("user_push_state") String user_push_state);
    /*
       user_name : 이름
       user_phone : 전화번호
       jumin1 : 주민번호1
       jumin2 : 주민번호2
       foreigner_number : 외국인 등록 번호
       user_country_type : 구분 (1 = 내국인, 2 = 외국인)
       user_device : 디바이스 타입 (1 = 안드로이드, 2 = 아이폰)
       user_push_state : 푸쉬 알림 여부 (1=ON, 2=OFF)
       user_token : fcm key 값
       user_device_code : 디바이스 고유 번호
     */

    //  <인증 번호 받기>
    @FormUrlEncoded
    @POST("/newapp/send_serial.php")
    Call<AlarmListData> phone_certify(
            @Field("user_phone") String user_phone);

    //  <메인 페이지 정보>
    @FormUrlEncoded
    @POST("/newapp/myzone.php")
    Call<MyzoneData> get_myzone(
            @Field("worker_idx") String worker_idx);
    //  worker_idx : 회원 번호

    //  <시공사 근무지 등록, 삭제>
    @FormUrlEncoded
    @POST("/newapp/may_sosok_update.php")
    Call<SosokListData> may_sosok_update(
            @Field("sosok_idx") String sosok_idx,
            @Field("worker_idx") String worker_idx,
            @Field("type") String type);
    /*
        type : 1 = 등록, 2 = 삭제
        sosok_idx : 소속 번호
        worker_idx : 회원번호

     */

    //  <신분증 업로드(위)>
    @POST("/newapp/user_update.php")
    @Multipart
    Call<AlarmListData> user_update(
            @PartMap Map<String, RequestBody> partMap,
            @Part ArrayList<MultipartBody.Part> file);

    //  <신분증 업로드 (아래)>
    @POST("/newapp/user_image_update.php")
    @Multipart
    Call<AlarmListData> user_image_update(
            @PartMap Map<String, RequestBody> partMap,
            @Part ArrayList<MultipartBody.Part> file);

    @POST("/newapp/market_version.php")
    Call<NewVersionData> getVersion();

    //  <일 시공사 목록>
    @FormUrlEncoded
    @POST("/newapp/sosok_list.php")
    Call<SosokListData> get_sosok_comp(
            @Field("worker_idx") String worker_idx,
            @Field("user_lat") double user_lat,
            @Field("user_lon") double user_lon,
            @Field("tab") int tab);

    // 시공사 근무지등록 시 사용
    //  worker_idx : 등록자 번호
    //  user_lat : 회원 위도
    //  user_lon : 회원 경도
    //  tab : 0 = 소속 시공사 , 1 = 보류 중 시공사 (bunya_idx)

    //  <일 시공사 목록>
    @FormUrlEncoded
    @POST("/newapp/may_sosok_list.php")
    Call<MayCompListData> may_sosok_list(
            @Field("worker_idx") String worker_idx);

    //  <시공사 신청서 등록 - 보류탭>
    @FormUrlEncoded
    @POST("/newapp/worker_apply.php")
    Call<SosokListData> worker_apply(
            @Field("worker_idx") String worker_idx,
            @Field("comp_idx") String comp_idx,
            @Field("apply_date") String apply_date,
            @Field("apply_inwon") String apply_inwon,
            @Field("memo") String memo,
            @Field("bunya_idx") String bunya_idx,
            @Field("user_name") String user_name);

    //  worker_idx : 등록자 번호, comp_idx : 등록할 시공사 번호, apply_date : 시공예정일(지정시)
    //  apply_inwon : 지원 인원 , user_name : 회원 이름
    //  bunya_idx : 지원하는 분야 번호

    //  <시공사 신청서 취소>
    @FormUrlEncoded
    @POST("/newapp/worker_apply_cancel.php")
    Call<SosokListData> worker_apply_cancel(
            @Field("worker_idx") String worker_idx,
            @Field("comp_idx") String comp_idx);

    //  <면접 신청서 작성>
    @FormUrlEncoded
    @POST("/newapp/comp_apply.php")
    Call<SiteViewData> apply_attend(
            @Field("user_idx") String user_idx,
            @Field("comp_idx") String comp_idx);

    // user_idx : 유저번호 , comp_idx : 시공사 번호
    // - > 현재 근무 번호, 근무지 번호 가져옴

    //  <보류중 시공사 근무지 등록 취소 / 면접신청 취소>
    @FormUrlEncoded
    @POST("/newapp/interview_apply_cancel.php")
    Call<SosokListData> interview_apply_cancel(
            @Field("worker_idx") String worker_idx,
            @Field("comp_idx") String comp_idx);
    // worker_idx : 회원 번호, comp_idx : 업체 번호

    //  <근무중 시공사 퇴사>
    @FormUrlEncoded
    @POST("/newapp/sosok_cancel.php")
    Call<SosokListData> sosok_cancel(
            @Field("worker_idx") String worker_idx,
            @Field("comp_idx") String comp_idx,
            @Field("state") String state,
            @Field("score") String score,
            @Field("content") String content);
    // 보류중엔 state에 3333, 근무중엔 state에 퇴사후기를 적어준다.(1 = 성실 2= 성격 3= 안전 4= 전문)
    // 0~5점 score에 담아주고, 퇴사사유 content에 담아준다.

    //  <유료 지원 신청서>
    @FormUrlEncoded
    @POST("/newapp/comp_free_apply.php")
    Call<ResultData> comp_free_apply(
            @Field("apply_worker_idx") String apply_worker_idx,
            @Field("apply_comp_name") String apply_comp_name,
            @Field("apply_ceo_name") String apply_ceo_name,
            @Field("apply_comp_tel") String apply_comp_tel,
            @Field("apply_place_num") String apply_place_num,
            @Field("apply_post") String apply_post,
            @Field("apply_addr") String apply_addr,
            @Field("apply_addr_detail") String apply_addr_detail);
    /*
    apply_worker_idx : 회원 번호
    apply_comp_name : 업체 이름
    apply_ceo_name : 담당자 이름
    apply_comp_tel : 전화
    apply_place_num : 사업자번호
    apply_post : 사업자주소 우편번호
    apply_addr : 사업자주소
    apply_addr_detail : 사업자 상세주소
*/

    @FormUrlEncoded
    @POST("/newapp/get_account_info.php")
    Call<AccountData> get_account_info(
            @Field("worker_idx") String worker_idx);
    //  worker_idx : 회원 번호


    //  <메인 지도 데이터>
    @FormUrlEncoded
    @POST("/newapp/place_data.php")
    Call<PositionListData> getPosition(
            @Field("worker_idx") String worker_idx,
            @Field("date") String date,
            @Field("bunya") String bunya,
            @Field("swlat") Double swlat,
            @Field("swlng") Double swlng,
            @Field("nelat") Double nelat,
            @Field("nelng") Double nelng);
    /*
    worker_idx : 회원번호
    date : 조회날짜
    bunya : 분야
    swlat : 현재 지도 좌측하단 위도
    swlng : 현재 지도 좌측하단 경도
    nelat : 현재 지도 우측상단 위도
    nelng : 현재 지도 우측상단 경도
     */

    @FormUrlEncoded
    @POST("/newapp/place_data_new.php")
    Call<PositionListData> getPosition_new(
            @Field("worker_idx") String worker_idx,
            @Field("date") String date,
            @Field("bunya") String bunya,
            @Field("swlat") Double swlat,
            @Field("swlng") Double swlng,
            @Field("nelat") Double nelat,
            @Field("nelng") Double nelng);
    /*
    worker_idx : 회원번호
    date : 조회날짜
    bunya : 분야
    swlat : 현재 지도 좌측하단 위도
    swlng : 현재 지도 좌측하단 경도
    nelat : 현재 지도 우측상단 위도
    nelng : 현재 지도 우측상단 경도
     */

    //  <내 소속 업체정보>
    @FormUrlEncoded
    @POST("/newapp/sosok_comp.php")
    Call<SosokData> get_sosok(
            @Field("user_idx") String user_idx);

    //  <시공사 정보>
    @FormUrlEncoded
    @POST("/newapp/comp_data.php")
    Call<CompListData> get_comp_data(
            @Field("worker_idx") String worker_idx,
            @Field("comp_idx") String comp_idx);

    //  <추천 시공사 목록>
    @FormUrlEncoded
    @POST("/newapp/chuchun_comp_list.php")
    Call<ChuchunCompListData> chucheon_list(
            @Field("worker_idx") String worker_idx,
            @Field("select_sido") String select_sido,
            @Field("select_gugun") String select_gugun);

    //  <분야 목록>
    @FormUrlEncoded
    @POST("/newapp/bunya_list.php")
    Call<BunyaListData> bunya_list(
            @Field("worker_idx") String worker_idx);

    //  <분야 저장하기>
    @FormUrlEncoded
    @POST("/newapp/bunya_update.php")
    Call<BunyaListData> bunya_update(
            @Field("worker_idx") String worker_idx,
            @Field("bunya_idx") String bunya_idx);

    //  <회원 정보>
    @FormUrlEncoded
    @POST("/newapp/user_data.php")
    Call<JoinData> get_myinfo(
            @Field("worker_idx") String user_idx);

    @FormUrlEncoded
    @POST("/newapp/get_memo_image.php")
    Call<ResultData> get_memo_image(
            @Field("account_idx") String account_idx,
            @Field("memo_idx") String memo_idx);
    /*
     account_idx : 계좌 번호
     memo_idx : 메모 번호
     */

    @FormUrlEncoded
    @POST("/newapp/get_attend_data.php")
    Call<GetAttendData> get_attend_data(
            @Field("account_idx") String account_idx,
            @Field("worker_idx") String worker_idx,
            @Field("select_date") String select_date);
    /*
    account_idx : 계좌 번호 (OR , BB0자리)
    worker_idx : 회원번호
    select_date : 조회날짜
     */

    //  <현장 정보>
    @FormUrlEncoded
    @POST("/newapp/site_data.php")
    Call<SiteViewData> get_site_view(
            @Field("user_idx") String user_idx,
            @Field("order_idx") String order_idx);
    //  user_idx : 회원번호, order_idx : 지원 번호

    //  <가입서류 가져오기>
    @FormUrlEncoded
    @POST("/newapp/user_paper_list.php")
    Call<UserDocuData> user_paper_list(
            @Field("account_idx") String account_idx,
            @Field("worker_idx") String worker_idx);

    //  worker_idx : 회원번호,
    //  account_idx : 유료 : OR 로 무료 : BB0 로 패스

    //  <소개소별 제출서류 가져오기>
    @FormUrlEncoded
    @POST("/newapp/user_boyu_paper_list.php")
    Call<UserPaperListData> user_boyu_paper_list(
            @Field("user_idx") String user_idx,
            @Field("comp_idx") String comp_idx);
    //  user_idx : 회원번호, comp_idx : 소개소 번호 (없으면 "")

    //  <총 현장 리스트>
    @FormUrlEncoded
    @POST("/newapp/total_order_data.php")
    Call<SiteListData> get_site(
            @Field("user_idx") String user_idx,
            @Field("select_date") String select_date);

    //  <주급 리스트>
    @FormUrlEncoded
    @POST("/newapp/fix_order_data.php")
    Call<BachListData> get_bach(
            @Field("worker_idx") String worker_idx,
            @Field("select_date") String select_date);
    //  worker_idx : 회원번호 , select_date : 공백 or (yyyy.MM.dd) 날짜

    //  <배치 취소하기>
    @FormUrlEncoded
    @POST("/newapp/bach_cancel.php")
    Call<BachCancelData> bach_cancel(
            @Field("comp_idx") String comp_idx,
            @Field("worker_idx") String worker_idx,
            @Field("order_idx") String order_idx,
            @Field("reason") String reason);

    //  <배치 취소 정보>
    @FormUrlEncoded
    @POST("/newapp/bach_cancel_data.php")
    Call<BachCancelData> bach_cancel_data(
            @Field("user_idx") String user_idx,
            @Field("order_idx") String order_idx);

    //  <출근 : 기본리스트>
    @FormUrlEncoded
    @POST("/newapp/attend_data.php")
    Call<AttendOrderListData> get_attend_order(
            @Field("worker_idx") String worker_idx,
            @Field("select_date") String select_date);
    //  worker_idx : 회원번호 , select_date : 조회하고픈 날짜

    //  <출근 : 기준이 되는 알림리스트>
    @FormUrlEncoded
    @POST("/newapp/alarm_list.php")
    Call<AlarmListData> get_alarm(
            @Field("worker_idx") String worker_idx,
            @Field("page") String page);
    // worker_idx : 회원번호

    //  <출근 : 문의하기 리스트>
    @FormUrlEncoded
    @POST("/newapp/inquiry_list.php")
    Call<NoticeListData> get_inquiry(
            @Field("worker_idx") String worker_idx,
            @Field("page") String page);
    // worker_idx : 회원번호

    //  <공지사항 리스트>
    @FormUrlEncoded
    @POST("/newapp/notice_list.php")
    Call<NoticeListData> get_notice(
            @Field("page") String page);

    //  <일정 리스트>
    @FormUrlEncoded
    @POST("/newapp/schedule_data.php")
    Call<ScheduleListData2> get_schedule(
            @Field("user_idx") String user_idx,
            @Field("select_date") String select_date);
    //  user_idx : 회원번호 , select_date : 조회하고픈 날짜

    //  <소속시공사의 미등록 현장 불러오기>
    @FormUrlEncoded
    @POST("/newapp/comp_order_list.php")
    Call<CompViewOrderListData> comp_order_list(
            @Field("comp_idx") String comp_idx,
            @Field("page") String page);
    // comp_idx : 업체 번호, page : 리미트 라서 1씩 늘려야한다.

    //  <에러 발생으로 소속이 끊기고 클라이언트에서 해당회원을 시공사 근무지에 설정할 때>
    @FormUrlEncoded
    @POST("/newapp/user_sosok_check.php")
    Call<AlarmListData> user_sosok_check(
            @Field("worker_idx") String worker_idx,
            @Field("account_idxs") String biz_reg_idxs);
    // worker_idx : 개인 계정번호, biz_reg_idxs : 소속되어있었던 시공사번호 ,(,)로 해서 붙이기

    //  <라이센스,차량유무 저장하기>
    @FormUrlEncoded
    @POST("/newapp/user_license_update.php")
    Call<LicenceListData> user_license_update(
            @Field("worker_idx") String worker_idx,
            @Field("car_license") String car_license,
            @Field("user_car") String user_car,
            @Field("user_license") String user_license);

    //  <라이센스와 차량유무 가져오기>
    @FormUrlEncoded
    @POST("/newapp/user_license_career.php")
    Call<LicenceListData> get_licence(
            @Field("worker_idx") String worker_idx);

    @FormUrlEncoded
    @POST("/newapp/get_push_state.php")
    Call<AlarmListData> get_push_state(
            @Field("worker_idx") String worker_idx);

    //  <신청서 사진 업로드하기>
    @POST("/newapp/comp_apply.php")
    @Multipart
        /*
            comp_idx : 시공사 번호 / worker_idx : 작업자 번호
            gubun : BR or SL or BB (사업자등록 / 신분증 / 통장사본) ,
            버전2 : type : BR (사업자등록) , ML (노동조합_민주노총) , FL (노동조합_한국노총) ,
                  CL (노동조합_기타) , OT (기타서류) -> 어떤 서류인지 구분 (멀티파트 및 사이즈 : 최대 12)
            worker_comp_copy : 가입서류
         */
    Call<AlarmListData> comp_apply(
            @PartMap Map<String, RequestBody> partMap,
            @Part ArrayList<MultipartBody.Part> file);

    //  <유료 서류 업데이트하기>
    @POST("/newapp2/comp_worker_paper_upload.php")
    @Multipart
        /*
            comp_idx : 시공사 번호 / worker_idx : 작업자 번호
            gubun : BR or SL or BB (사업자등록 / 신분증 / 통장사본) ,
            버전2 : type : BR (사업자등록) , ML (노동조합_민주노총) , FL (노동조합_한국노총) ,
                  CL (노동조합_기타) , OT (기타서류) -> 어떤 서류인지 구분 (멀티파트 및 사이즈 : 최대 12)
            worker_comp_copy : 가입서류
         */
    Call<DocuCompleteData> docu_update(
            @PartMap Map<String, RequestBody> partMap,
            @Part ArrayList<MultipartBody.Part> file);

    //  <회원 서류 업로드하기>
    @POST("/newapp/worker_paper_upload.php")
    @Multipart
    Call<DocuCompleteData> image_upload(
            @PartMap Map<String, RequestBody> partMap,
            @Part ArrayList<MultipartBody.Part> file);

    //  <이미지 업로드하기>
    @POST("/sub/popup/ajax/ajax_worker_upload.php")
    @Multipart
        /*
            comp_idx : 시공사 번호 / worker_idx : 작업자 번호
            type : id (신분증) , bank (통장사본) , worker_idx (작업자 번호)
            worker_comp_copy : 가입서류
         */
    Call<ResultData> worker_docu_upload(
            @PartMap Map<String, RequestBody> partMap,
            @Part ArrayList<MultipartBody.Part> file);

    //  <출근 & 퇴근>
    @FormUrlEncoded
    @POST("/newapp/commute_confirm.php")
    Call<BachListData> confirm(
            @Field("type") String type,
            @Field("bach_idx") String bach_idx);
    // type : 1 = 출근 2 = 퇴근 , bach_idx : 지원번호

    //  <출근 확인>
    @FormUrlEncoded
    @POST("/newapp/confirm_attend.php")
    Call<ScheduleListData> confirm_attend(
            @Field("bach_idx") String bach_idx);
    // bach_idx : 지원번호

    //  <작업자 계좌정보 불러오기>
    @FormUrlEncoded
    @POST("/newapp/worker_account_list.php")
    Call<AccountListData> get_account_list(
            @Field("worker_idx") String worker_idx);
    // worker_idx : 회원번호

    //  <작업자 메모 사진 업로드하기>
    @POST("/newapp/memo_ref.php")
    @Multipart
        /*
            worker_idx : 작업자 번호 , account_idx : 설정된 계좌번호
            memo_content : 메모 , image1~5 : 이미지 (멀티파트 / 5장)
         */
    Call<ResultData> memo_ref(
            @PartMap Map<String, RequestBody> partMap,
            @Part ArrayList<MultipartBody.Part> file);

    //  <작업자 출근 조정하기>
    @FormUrlEncoded
    @POST("/newapp/worker_attend_change.php")
    Call<GetAttendData> worker_attend_change(
            @Field("worker_idx") String worker_idx,
            @Field("account_idx") String account_idx,
            @Field("select_date") String select_date);
    // worker_idx : 작업자 번호 , account_idx : 설정된 계좌번호 , select_date : 조회할 날짜

    //  <작업자 출근 조정하기 (결과만 받기)>
    @FormUrlEncoded
    @POST("/newapp/worker_attend_change.php")
    Call<ResultData> attend_change(
            @Field("worker_idx") String worker_idx,
            @Field("account_idx") String account_idx,
            @Field("select_date") String select_date);

    //  <전화번호 인증하기>
    @FormUrlEncoded
    @POST("/newapp/check_serial.php")
    Call<AlarmListData> serial_check(
            @Field("user_phone") String user_phone,
            @Field("serial") String serial);
    // user_phone : 전화번호 , serial : 인증번호

    //  <등록 시공사 사직서 제출하기>
    @FormUrlEncoded
    @POST("/newapp/comp_resign.php")
    Call<SosokListData> comp_resign(
            @Field("user_idx") String user_idx,
            @Field("comp_idx") String comp_idx);
    // user_idx : 작업자 번호 , comp_idx : 업체 번호

    //  <등록 시공사 사직서 제출 취소하기>
    @FormUrlEncoded
    @POST("/newapp/comp_resign_clear.php")
    Call<AlarmListData> comp_resign_clear(
            @Field("worker_idx") String user_idx,
            @Field("comp_idx") String comp_idx);
    // worker_idx : 작업자 번호 , comp_idx : 업체 번호

    //  <등록 시공사 사직서 삭제하기>
    @FormUrlEncoded
    @POST("/newapp/comp_resign_delete.php")
    Call<AlarmListData> comp_resign_delete(
            @Field("worker_idx") String user_idx,
            @Field("comp_idx") String comp_idx);
    // worker_idx : 작업자 번호 , comp_idx : 업체 번호

    //  <전화번호 인증하기>
    @FormUrlEncoded
    @POST("/newapp/send_serial_edit.php")
    Call<AlarmListData> phone_certify_edit(
            @Field("worker_idx") String user_idx,
            @Field("user_phone") String user_phone);
    // worker_idx : 작업자 번호 , user_phone : 번호

    //  <계정만 만드는 API (신분증 촬영 하기전 API)>
    @FormUrlEncoded
    @POST("/newapp/comp_info_regist.php")
    Call<ResultData> comp_info_regist(
            @Field("worker_idx") String worker_idx,
            @Field("comp_idx") String comp_idx,
            @Field("name") String name,
            @Field("phone") String phone);
    // worker_idx : 작업자 번호 , name : 성명 , phone : 전화번호 , comp_idx : 신청서를 넣을 업체번호

    //  <시공사 신청 취소하기>
    @FormUrlEncoded
    @POST("/newapp/comp_apply_cancel.php")
    Call<AlarmListData> comp_apply_cancel(
            @Field("user_idx") String worker_idx,
            @Field("comp_idx") String comp_idx);

    //  <개인 노조가입 신청서 조회하기>
    @FormUrlEncoded
    @POST("/newapp/comp_apply_info.php")
    Call<CompApplyInfoData> comp_apply_info(
            @Field("comp_idx") String comp_idx,
            @Field("worker_idx") String worker_idx);

    //  <생년월일 수정하기>
    @FormUrlEncoded
    @POST("/newapp/update_user_birth.php")
    Call<CompApplyInfoData> update_user_birth(
            @Field("worker_idx") String worker_idx,
            @Field("user_id_num") String user_id_num,
            @Field("user_birth") String user_birth,
            @Field("user_gender") String user_gender);
    // worker_idx : 작업자 번호 , user_id_num : 주민번호 앞자리 , user_birth : 주민번호 뒷자리
    // user_gender : 성별

    //  <전화번호 변경>
    @FormUrlEncoded
    @POST("/newapp/update_user_phone.php")
    Call<JoinCompleteData> update_user_phone(
            @Field("worker_idx") String worker_idx,
            @Field("user_phone") String user_phone);

    @FormUrlEncoded
    @POST("/newapp/get_interview_count.php")
    Call<SosokListData> get_interview_count(
            @Field("worker_idx") String worker_idx);

    @FormUrlEncoded
    @POST("/newapp/update_push_state.php")
    Call<AlarmListData> update_push_state(
            @Field("worker_idx") String worker_idx,
            @Field("push_state") String push_state);

    @FormUrlEncoded
    @POST("/newapp/schedule_update.php")
    Call<ScheduleListData> update_schedule(
            @Field("user_idx") String user_idx,
            @Field("select_date") String select_date);

    @FormUrlEncoded
    @POST("/newapp/app_data.php")
    Call<AppDataList> appdata(
            @Field("worker_idx") String worker_idx);

    @FormUrlEncoded
    @POST("/newapp/user_inquiry.php")
    Call<MyzoneData> user_inquiry(
            @Field("user_idx") String user_idx,
            @Field("content") String content,
            @Field("type") String type);
    //user_idx : 작업자번호 , content : 불편사항내용, type : 1 (전화번호 변경) , 2 (계좌번호 변경)

    //  <문의하기>
    @FormUrlEncoded
    @POST("/newapp/inquiry_write.php")
    Call<CompWorkerListData> regist_inquiry(
            @Field("worker_idx") String worker_idx,
            @Field("title") String title,
            @Field("content") String content);

    @POST("/newapp/upload_temp_file.php")
    @Multipart
    Call<DocuCompleteData> temp_upload(
            @Part ArrayList<MultipartBody.Part> file);

    //  <구글 FCM 저장하기>
    @FormUrlEncoded
    @POST("/newapp/worker_set_token.php")
    Call<NoticeListData> worker_set_token(
            @Field("worker_idx") String worker_idx,
            @Field("token") String token);

    //  <개인 회원 계좌 등록/삭제/수정>
    @POST("/newapp/update_account.php")
    @Multipart
    Call<AlarmListData> update_account(
            @PartMap Map<String, RequestBody> partMap,
            @Part ArrayList<MultipartBody.Part> file);
    /*
    type : 1 = 등록, 2 = 삭제, 3 = 수정
    worker_idx : 회원번호
    account : 계좌번호
    bank : 은행사
    acc_name : 계좌주명
    gubun1 : 1 = 하사사업자, 2개인사업자.3= 프리랜서 (text)
    rep_no : 사업자번호 (text)
    comp_name : 사업자명 (text)
    comp_ceo_name : 사업자 대표자명 (text)
    tel1 : 사업자 대표 전화번호 (text)
    post : 우편번호주소 (text)
    addr : 주소 (text)
    addr_detail : 상세주소 (text)
    cc_send_contract : 전자계약서 발송 허용일시 (text)
    data_cc_free_balance : CC 보유금액 (text)
    rb_post : REB 우편주소 (text)
    rb_addr : REB 주소 (text)
    rb_addr_detail : REB 상세주소 (text)
    rb_addr_lat : REB 주소 위도 (text)
    rb_addr_lng : REB 주소 경도 (text)
    account_idx : 계좌 번호 (OR로 시작, 업데이트)
    - file1 : 사업자 등록증(멀티파트)
    - file2 : 활동지원사등록증(멀티파트)
    - file3 : 보건복지부 증서(멀티파트)
    - file4 : 일용또는중소기업직장인 건설근로자퇴직공제증(멀티파트)
    - file5 : 통장사본(멀티파트)
    - file6 : 계약서(멀티파트)
     */
}
