/*
 * Converts Java objects to JSON strings and JSON strings back into the model classes of
 * io.swagger.client.model, using Gson. A static initializer configures one shared GsonBuilder when
 * the class is first used, and every public method builds a fresh Gson from that builder through
 * getGson. Deserialization takes a Class, turns it into a reflective Type with one of two lookup
 * methods that match the class's simple name, and passes the body and that Type to Gson. The
 * builder is the only shared state, so a change to it takes effect on the next call to any of the
 * methods.
 */
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.Agreement;
import io.swagger.client.model.AgreementCollect;
import io.swagger.client.model.AgreementDiscount;
import io.swagger.client.model.AgreementDiscountInfo;
import io.swagger.client.model.AgreementForRemoveDTO;
import io.swagger.client.model.AgreementInfoParam;
import io.swagger.client.model.AgreementInfoVO;
import io.swagger.client.model.AliPayOrderVO;
import io.swagger.client.model.BabyEditParam;
import io.swagger.client.model.Banner;
import io.swagger.client.model.BaseInfoIndexVO;
import io.swagger.client.model.CcbPosPayConfirmParam;
import io.swagger.client.model.CcbPosPaySearchParam;
import io.swagger.client.model.ChangeHospitalParam;
import io.swagger.client.model.CheckContractStatusParam;
import io.swagger.client.model.CheckContractStatusVO;
import io.swagger.client.model.ChildPaperTypeDTO;
import io.swagger.client.model.ClaimHistory;
import io.swagger.client.model.CollectFollowParam;
import io.swagger.client.model.CollectFollowVO;
import io.swagger.client.model.CollectInfoVO;
import io.swagger.client.model.CollectListParam;
import io.swagger.client.model.CollectListVO;
import io.swagger.client.model.CollectMissionByHospitalDTO;
import io.swagger.client.model.CollectMissionChangeParam;
import io.swagger.client.model.ComplementIndexParam;
import io.swagger.client.model.ComplementIndexVO;
import io.swagger.client.model.ComplementSignIndexParam;
import io.swagger.client.model.ComplementSignIndexVO;
import io.swagger.client.model.ComplementSignParam;
import io.swagger.client.model.ConfirmCollectMissionParam;
import io.swagger.client.model.ConsentFormShowParam;
import io.swagger.client.model.ConsentModifyParam;
import io.swagger.client.model.Consentform;
import io.swagger.client.model.ConsentformInfo;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractBankPay;
import io.swagger.client.model.ContractFamily;
import io.swagger.client.model.ContractParam;
import io.swagger.client.model.ContractPayPhases;
import io.swagger.client.model.ContractRefIdParam;
import io.swagger.client.model.ContractRefIdVO;
import io.swagger.client.model.ContractSuppSign;
import io.swagger.client.model.CreateContractParam;
import io.swagger.client.model.DeletePayPhotoParam;
import io.swagger.client.model.Driver;
import io.swagger.client.model.DriverHomePageVO;
import io.swagger.client.model.DriverListParam;
import io.swagger.client.model.EInvoiceVO;
import io.swagger.client.model.EditMobileParam;
import io.swagger.client.model.EditUserInfoParam;
import io.swagger.client.model.Family;
import io.swagger.client.model.FamilyInfoParam;
import io.swagger.client.model.GetMobileParam;
import io.swagger.client.model.GiftListParam;
import io.swagger.client.model.GiftListVO;
import io.swagger.client.model.HomePageVO;
import io.swagger.client.model.Hospital;
import io.swagger.client.model.InsuranceVO;
import io.swagger.client.model.ListDiscountVO;
import io.swagger.client.model.ListMessageParam;
import io.swagger.client.model.ListPayPhasesParam;
import io.swagger.client.model.LoginParam;
import io.swagger.client.model.MatchAgreementParam;
import io.swagger.client.model.MessageVO;
import io.swagger.client.model.ModifyUserInfoParam;
import io.swagger.client.model.MyConsultantVO;
import io.swagger.client.model.NoBindListVO;
import io.swagger.client.model.PassContractParam;
import io.swagger.client.model.PosPayOrderVo;
import io.swagger.client.model.ProtocolStoragePictureAndReportVO;
import io.swagger.client.model.Qa;
import io.swagger.client.model.RegistParam;
import io.swagger.client.model.RegistVO;
import io.swagger.client.model.RemoveAgrementParam;
import io.swagger.client.model.Response;
import io.swagger.client.model.ResponseAgreementInfoVO;
import io.swagger.client.model.ResponseAliPayOrderVO;
import io.swagger.client.model.ResponseBaseInfoIndexVO;
import io.swagger.client.model.ResponseCheckContractStatusVO;
import io.swagger.client.model.ResponseCollectInfoVO;
import io.swagger.client.model.ResponseCollectListVO;
import io.swagger.client.model.ResponseComplementIndexVO;
import io.swagger.client.model.ResponseComplementSignIndexVO;
import io.swagger.client.model.ResponseContractRefIdVO;
import io.swagger.client.model.ResponseDriverHomePageVO;
import io.swagger.client.model.ResponseHomePageVO;
import io.swagger.client.model.ResponseInsuranceVO;
import io.swagger.client.model.ResponseList;
import io.swagger.client.model.ResponseListAgreementCollect;
import io.swagger.client.model.ResponseListCollectFollowVO;
import io.swagger.client.model.ResponseListConsentform;
import io.swagger.client.model.ResponseListContract;
import io.swagger.client.model.ResponseListContractPayPhases;
import io.swagger.client.model.ResponseListDiscountVO;
import io.swagger.client.model.ResponseListDriver;
import io.swagger.client.model.ResponseListEInvoiceVO;
import io.swagger.client.model.ResponseListGiftListVO;
import io.swagger.client.model.ResponseListMap;
import io.swagger.client.model.ResponseListMessageVO;
import io.swagger.client.model.ResponseListMyConsultantVO;
import io.swagger.client.model.ResponseListNoBindListVO;
import io.swagger.client.model.ResponseListQa;
import io.swagger.client.model.ResponseListstring;
import io.swagger.client.model.ResponsePosPayOrderVo;
import io.swagger.client.model.ResponsePrintAgreementList;
import io.swagger.client.model.ResponseProtocolStoragePictureAndReportVO;
import io.swagger.client.model.ResponseRegistVO;
import io.swagger.client.model.ResponseSalesmanAndDriverHospitalListVO;
import io.swagger.client.model.ResponseSearchBloodFileVO;
import io.swagger.client.model.ResponseSendSmsVO;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.ResponseUserVo;
import io.swagger.client.model.ResponseWXPayOrderVo;
import io.swagger.client.model.Salesman;
import io.swagger.client.model.SalesmanAndDriverHospitalListVO;
import io.swagger.client.model.SavaDiscountNewParam;
import io.swagger.client.model.SaveCodeParam;
import io.swagger.client.model.SaveCollectRecordParam;
import io.swagger.client.model.SaveComplementParam;
import io.swagger.client.model.SaveGiftDTO;
import io.swagger.client.model.SaveGiftParam;
import io.swagger.client.model.SaveJdOrderNoDTO;
import io.swagger.client.model.SaveJdOrderNoParam;
import io.swagger.client.model.SearchBloodFileVO;
import io.swagger.client.model.SendSmsParam;
import io.swagger.client.model.SendSmsVO;
import io.swagger.client.model.SetUpProductParam;
import io.swagger.client.model.UploadFile;
import io.swagger.client.model.UploadFileParam;
import io.swagger.client.model.UserVo;
import io.swagger.client.model.WXPayOrderVo;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Holds only static members, so callers never create an instance. All methods read the one public
 * gsonBuilder field. The two lookup methods return a Type rather than a Class because Gson needs
 * the full generic type, such as List of Hospital, to build typed list elements.
 */
public class JsonUtil {
    /**
     * Shared, public and not final, so any caller can add settings or replace the builder
     * outright. Because getGson calls create on every request, such a change applies to every
     * later serialize or deserialize call, but not to Gson instances already built. It must not be
     * set to null, since getGson dereferences it without a check.
     */
    public static GsonBuilder gsonBuilder;
    static{
        // Runs once, when the JVM initializes the class, so the builder is fully configured before
        // any static method can read it.
        gsonBuilder = new GsonBuilder();
        // With serializeNulls, a model field holding null is written as an explicit JSON null, for
        // example "name":null, rather than being dropped from the output. This only affects
        // serialize, not parsing.
        gsonBuilder.serializeNulls();
            // Registers the DateDeserializer instance as the adapter for java.util.Date. Gson's
            // registerTypeAdapter binds to that exact type, so subclasses of Date are not covered
            // by this registration. Any Date field inside a model object is therefore read through
            // this adapter, both at the top level and when nested.
            gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
    }

    /**
     * Serialize the given Java object into JSON string.
     */
    public static String serialize(Object obj) {
        // toJson(Object) picks the adapter from the runtime class of obj, so a subclass is written
        // with its own fields. Because of serializeNulls, null fields appear as JSON null. A null
        // obj gives the string "null". The Gson used here is built fresh by getGson, so it
        // reflects the builder's settings at the moment of the call.
        return getGson().toJson(obj);
    }

    /**
     * Deserialize the given JSON string to a list of Java objects.
     *
     * @param body Response body
     * @param returnType The element type to deserialize into
     * @return The deserialized Java object
     */
    public static <T> T deserializeToList(String body, Class returnType) {
        // The Class picks a List Type through getListTypeForDeserialization, and Gson fills that
        // list from a JSON array. The result type T is not checked against returnType, because
        // fromJson with a Type is itself generic. A caller that assigns the result to the wrong
        // list type gets a ClassCastException later, when an element is read, not here. A null
        // body yields null from Gson. Malformed JSON, or a JSON object where an array is expected,
        // throws Gson's JsonSyntaxException. If the class name has no branch, the elements come
        // back in Gson's untyped form.
        return  getGson().fromJson(body, getListTypeForDeserialization(returnType));
    }

    /**
     * Deserialize the given JSON string to Java object.
     *
     * @param body Response body
     * @param returnType The type to deserialize into
     * @return The deserialized Java object
     */
    public static <T> T deserializeToObject(String body, Class returnType) {
        // Works like deserializeToList, but resolves a single-object Type through
        // getTypeForDeserialization. T is inferred from the caller's assignment and is not checked
        // against returnType, so a mismatch only shows up as a ClassCastException where the caller
        // uses the value. A class with no branch in the lookup is parsed as a plain Object: a JSON
        // object becomes a map, and numbers become Double. A null body yields null. Invalid JSON
        // throws JsonSyntaxException.
        return  getGson().fromJson(body, getTypeForDeserialization(returnType));
    }

    /**
     * Get an instance of Gson
     */
    public static Gson getGson() {
        // Calling create builds a new Gson on each call from the builder's current settings. No
        // instance is cached, so every serialize and deserialize call pays for building one. In
        // return, any later change to gsonBuilder is picked up at once.
        Gson gson = gsonBuilder.create();
        // The returned Gson is not kept anywhere here. A caller may hold it and reuse it, but it
        // will not see builder changes made after it was created.
        return gson;
    }

    /**
     * Gets the list type for deserialization.
     *
     * @param cls the cls
     * @return the list type for deserialization
     */
    public static Type getListTypeForDeserialization(Class cls) {
        // Matching uses getSimpleName, which drops the package. A class from another package with
        // the same simple name gets mapped to the io.swagger.client.model type. An array class has
        // a simple name ending in "[]", and an anonymous class has an empty simple name. Neither
        // matches any branch, so both fall through to the fallback. A null cls throws
        // NullPointerException right here.
        String className = cls.getSimpleName();
        // Each branch compares the simple name with equalsIgnoreCase, and the first match returns.
        // For example, Hospital.class gives "Hospital", which returns the Type List of Hospital.
        // Because the comparison ignores case, class ResponseString matches the literal
        // "Responsestring" and maps to List of ResponseString. No two literals are equal when case
        // is ignored, so the order of the branches affects only how many comparisons run, not the
        // result. Each TypeToken is an anonymous subclass written with a concrete type argument.
        // That records the generic type in class metadata that erasure would otherwise remove,
        // which is why the Type cannot be built from cls itself.
        if ("Agreement".equalsIgnoreCase(className))
            return new TypeToken<List<Agreement>>(){}.getType();
        else if ("AgreementCollect".equalsIgnoreCase(className))
            return new TypeToken<List<AgreementCollect>>(){}.getType();
        else if ("AgreementDiscount".equalsIgnoreCase(className))
            return new TypeToken<List<AgreementDiscount>>(){}.getType();
        else if ("AgreementDiscountInfo".equalsIgnoreCase(className))
            return new TypeToken<List<AgreementDiscountInfo>>(){}.getType();
        else if ("AgreementForRemoveDTO".equalsIgnoreCase(className))
            return new TypeToken<List<AgreementForRemoveDTO>>(){}.getType();
        else if ("AgreementInfoParam".equalsIgnoreCase(className))
            return new TypeToken<List<AgreementInfoParam>>(){}.getType();
        else if ("AgreementInfoVO".equalsIgnoreCase(className))
            return new TypeToken<List<AgreementInfoVO>>(){}.getType();
        else if ("AliPayOrderVO".equalsIgnoreCase(className))
            return new TypeToken<List<AliPayOrderVO>>(){}.getType();
        else if ("BabyEditParam".equalsIgnoreCase(className))
            return new TypeToken<List<BabyEditParam>>(){}.getType();
        else if ("Banner".equalsIgnoreCase(className))
            return new TypeToken<List<Banner>>(){}.getType();
        else if ("BaseInfoIndexVO".equalsIgnoreCase(className))
            return new TypeToken<List<BaseInfoIndexVO>>(){}.getType();
        else if ("CcbPosPayConfirmParam".equalsIgnoreCase(className))
            return new TypeToken<List<CcbPosPayConfirmParam>>(){}.getType();
        else if ("CcbPosPaySearchParam".equalsIgnoreCase(className))
            return new TypeToken<List<CcbPosPaySearchParam>>(){}.getType();
        else if ("ChangeHospitalParam".equalsIgnoreCase(className))
            return new TypeToken<List<ChangeHospitalParam>>(){}.getType();
        else if ("CheckContractStatusParam".equalsIgnoreCase(className))
            return new TypeToken<List<CheckContractStatusParam>>(){}.getType();
        else if ("CheckContractStatusVO".equalsIgnoreCase(className))
            return new TypeToken<List<CheckContractStatusVO>>(){}.getType();
        else if ("ChildPaperTypeDTO".equalsIgnoreCase(className))
            return new TypeToken<List<ChildPaperTypeDTO>>(){}.getType();
        else if ("ClaimHistory".equalsIgnoreCase(className))
            return new TypeToken<List<ClaimHistory>>(){}.getType();
        else if ("CollectFollowParam".equalsIgnoreCase(className))
            return new TypeToken<List<CollectFollowParam>>(){}.getType();
        else if ("CollectFollowVO".equalsIgnoreCase(className))
            return new TypeToken<List<CollectFollowVO>>(){}.getType();
        else if ("CollectInfoVO".equalsIgnoreCase(className))
            return new TypeToken<List<CollectInfoVO>>(){}.getType();
        else if ("CollectListParam".equalsIgnoreCase(className))
            return new TypeToken<List<CollectListParam>>(){}.getType();
        else if ("CollectListVO".equalsIgnoreCase(className))
            return new TypeToken<List<CollectListVO>>(){}.getType();
        else if ("CollectMissionByHospitalDTO".equalsIgnoreCase(className))
            return new TypeToken<List<CollectMissionByHospitalDTO>>(){}.getType();
        else if ("CollectMissionChangeParam".equalsIgnoreCase(className))
            return new TypeToken<List<CollectMissionChangeParam>>(){}.getType();
        else if ("ComplementIndexParam".equalsIgnoreCase(className))
            return new TypeToken<List<ComplementIndexParam>>(){}.getType();
        else if ("ComplementIndexVO".equalsIgnoreCase(className))
            return new TypeToken<List<ComplementIndexVO>>(){}.getType();
        else if ("ComplementSignIndexParam".equalsIgnoreCase(className))
            return new TypeToken<List<ComplementSignIndexParam>>(){}.getType();
        else if ("ComplementSignIndexVO".equalsIgnoreCase(className))
            return new TypeToken<List<ComplementSignIndexVO>>(){}.getType();
        else if ("ComplementSignParam".equalsIgnoreCase(className))
            return new TypeToken<List<ComplementSignParam>>(){}.getType();
        else if ("ConfirmCollectMissionParam".equalsIgnoreCase(className))
            return new TypeToken<List<ConfirmCollectMissionParam>>(){}.getType();
        else if ("ConsentFormShowParam".equalsIgnoreCase(className))
            return new TypeToken<List<ConsentFormShowParam>>(){}.getType();
        else if ("ConsentModifyParam".equalsIgnoreCase(className))
            return new TypeToken<List<ConsentModifyParam>>(){}.getType();
        else if ("Consentform".equalsIgnoreCase(className))
            return new TypeToken<List<Consentform>>(){}.getType();
        else if ("ConsentformInfo".equalsIgnoreCase(className))
            return new TypeToken<List<ConsentformInfo>>(){}.getType();
        else if ("Contract".equalsIgnoreCase(className))
            return new TypeToken<List<Contract>>(){}.getType();
        else if ("ContractBankPay".equalsIgnoreCase(className))
            return new TypeToken<List<ContractBankPay>>(){}.getType();
        else if ("ContractFamily".equalsIgnoreCase(className))
            return new TypeToken<List<ContractFamily>>(){}.getType();
        else if ("ContractParam".equalsIgnoreCase(className))
            return new TypeToken<List<ContractParam>>(){}.getType();
        else if ("ContractPayPhases".equalsIgnoreCase(className))
            return new TypeToken<List<ContractPayPhases>>(){}.getType();
        else if ("ContractRefIdParam".equalsIgnoreCase(className))
            return new TypeToken<List<ContractRefIdParam>>(){}.getType();
        else if ("ContractRefIdVO".equalsIgnoreCase(className))
            return new TypeToken<List<ContractRefIdVO>>(){}.getType();
        else if ("ContractSuppSign".equalsIgnoreCase(className))
            return new TypeToken<List<ContractSuppSign>>(){}.getType();
        else if ("CreateContractParam".equalsIgnoreCase(className))
            return new TypeToken<List<CreateContractParam>>(){}.getType();
        else if ("DeletePayPhotoParam".equalsIgnoreCase(className))
            return new TypeToken<List<DeletePayPhotoParam>>(){}.getType();
        else if ("Driver".equalsIgnoreCase(className))
            return new TypeToken<List<Driver>>(){}.getType();
        else if ("DriverHomePageVO".equalsIgnoreCase(className))
            return new TypeToken<List<DriverHomePageVO>>(){}.getType();
        else if ("DriverListParam".equalsIgnoreCase(className))
            return new TypeToken<List<DriverListParam>>(){}.getType();
        else if ("EInvoiceVO".equalsIgnoreCase(className))
            return new TypeToken<List<EInvoiceVO>>(){}.getType();
        else if ("EditMobileParam".equalsIgnoreCase(className))
            return new TypeToken<List<EditMobileParam>>(){}.getType();
        else if ("EditUserInfoParam".equalsIgnoreCase(className))
            return new TypeToken<List<EditUserInfoParam>>(){}.getType();
        else if ("Family".equalsIgnoreCase(className))
            return new TypeToken<List<Family>>(){}.getType();
        else if ("FamilyInfoParam".equalsIgnoreCase(className))
            return new TypeToken<List<FamilyInfoParam>>(){}.getType();
        else if ("GetMobileParam".equalsIgnoreCase(className))
            return new TypeToken<List<GetMobileParam>>(){}.getType();
        else if ("GiftListParam".equalsIgnoreCase(className))
            return new TypeToken<List<GiftListParam>>(){}.getType();
        else if ("GiftListVO".equalsIgnoreCase(className))
            return new TypeToken<List<GiftListVO>>(){}.getType();
        else if ("HomePageVO".equalsIgnoreCase(className))
            return new TypeToken<List<HomePageVO>>(){}.getType();
        else if ("Hospital".equalsIgnoreCase(className))
            return new TypeToken<List<Hospital>>(){}.getType();
        else if ("InsuranceVO".equalsIgnoreCase(className))
            return new TypeToken<List<InsuranceVO>>(){}.getType();
        else if ("ListDiscountVO".equalsIgnoreCase(className))
            return new TypeToken<List<ListDiscountVO>>(){}.getType();
        else if ("ListMessageParam".equalsIgnoreCase(className))
            return new TypeToken<List<ListMessageParam>>(){}.getType();
        else if ("ListPayPhasesParam".equalsIgnoreCase(className))
            return new TypeToken<List<ListPayPhasesParam>>(){}.getType();
        else if ("LoginParam".equalsIgnoreCase(className))
            return new TypeToken<List<LoginParam>>(){}.getType();
        else if ("MatchAgreementParam".equalsIgnoreCase(className))
            return new TypeToken<List<MatchAgreementParam>>(){}.getType();
        else if ("MessageVO".equalsIgnoreCase(className))
            return new TypeToken<List<MessageVO>>(){}.getType();
        else if ("ModifyUserInfoParam".equalsIgnoreCase(className))
            return new TypeToken<List<ModifyUserInfoParam>>(){}.getType();
        else if ("MyConsultantVO".equalsIgnoreCase(className))
            return new TypeToken<List<MyConsultantVO>>(){}.getType();
        else if ("NoBindListVO".equalsIgnoreCase(className))
            return new TypeToken<List<NoBindListVO>>(){}.getType();
        else if ("PassContractParam".equalsIgnoreCase(className))
            return new TypeToken<List<PassContractParam>>(){}.getType();
        else if ("PosPayOrderVo".equalsIgnoreCase(className))
            return new TypeToken<List<PosPayOrderVo>>(){}.getType();
        else if ("ProtocolStoragePictureAndReportVO".equalsIgnoreCase(className))
            return new TypeToken<List<ProtocolStoragePictureAndReportVO>>(){}.getType();
        else if ("Qa".equalsIgnoreCase(className))
            return new TypeToken<List<Qa>>(){}.getType();
        else if ("RegistParam".equalsIgnoreCase(className))
            return new TypeToken<List<RegistParam>>(){}.getType();
        else if ("RegistVO".equalsIgnoreCase(className))
            return new TypeToken<List<RegistVO>>(){}.getType();
        else if ("RemoveAgrementParam".equalsIgnoreCase(className))
            return new TypeToken<List<RemoveAgrementParam>>(){}.getType();
        else if ("Response".equalsIgnoreCase(className))
            return new TypeToken<List<Response>>(){}.getType();
        else if ("ResponseAgreementInfoVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseAgreementInfoVO>>(){}.getType();
        else if ("ResponseAliPayOrderVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseAliPayOrderVO>>(){}.getType();
        else if ("ResponseBaseInfoIndexVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseBaseInfoIndexVO>>(){}.getType();
        else if ("ResponseCheckContractStatusVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseCheckContractStatusVO>>(){}.getType();
        else if ("ResponseCollectInfoVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseCollectInfoVO>>(){}.getType();
        else if ("ResponseCollectListVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseCollectListVO>>(){}.getType();
        else if ("ResponseComplementIndexVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseComplementIndexVO>>(){}.getType();
        else if ("ResponseComplementSignIndexVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseComplementSignIndexVO>>(){}.getType();
        else if ("ResponseContractRefIdVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseContractRefIdVO>>(){}.getType();
        else if ("ResponseDriverHomePageVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseDriverHomePageVO>>(){}.getType();
        else if ("ResponseHomePageVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseHomePageVO>>(){}.getType();
        else if ("ResponseInsuranceVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseInsuranceVO>>(){}.getType();
        else if ("ResponseList".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseList>>(){}.getType();
        else if ("ResponseListAgreementCollect".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListAgreementCollect>>(){}.getType();
        else if ("ResponseListCollectFollowVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListCollectFollowVO>>(){}.getType();
        else if ("ResponseListConsentform".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListConsentform>>(){}.getType();
        else if ("ResponseListContract".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListContract>>(){}.getType();
        else if ("ResponseListContractPayPhases".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListContractPayPhases>>(){}.getType();
        else if ("ResponseListDiscountVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListDiscountVO>>(){}.getType();
        else if ("ResponseListDriver".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListDriver>>(){}.getType();
        else if ("ResponseListEInvoiceVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListEInvoiceVO>>(){}.getType();
        else if ("ResponseListGiftListVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListGiftListVO>>(){}.getType();
        else if ("ResponseListMap".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListMap>>(){}.getType();
        else if ("ResponseListMessageVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListMessageVO>>(){}.getType();
        else if ("ResponseListMyConsultantVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListMyConsultantVO>>(){}.getType();
        else if ("ResponseListNoBindListVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListNoBindListVO>>(){}.getType();
        else if ("ResponseListQa".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListQa>>(){}.getType();
        else if ("ResponseListstring".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseListstring>>(){}.getType();
        else if ("ResponsePosPayOrderVo".equalsIgnoreCase(className))
            return new TypeToken<List<ResponsePosPayOrderVo>>(){}.getType();
        else if ("ResponseProtocolStoragePictureAndReportVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseProtocolStoragePictureAndReportVO>>(){}.getType();
        else if ("ResponseRegistVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseRegistVO>>(){}.getType();
        else if ("ResponseSalesmanAndDriverHospitalListVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseSalesmanAndDriverHospitalListVO>>(){}.getType();
        else if ("ResponseSearchBloodFileVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseSearchBloodFileVO>>(){}.getType();
        else if ("ResponseSendSmsVO".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseSendSmsVO>>(){}.getType();
        else if ("ResponseUserVo".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseUserVo>>(){}.getType();
        else if ("ResponseWXPayOrderVo".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseWXPayOrderVo>>(){}.getType();
        else if ("Responsestring".equalsIgnoreCase(className))
            return new TypeToken<List<ResponseString>>(){}.getType();
        else if ("Salesman".equalsIgnoreCase(className))
            return new TypeToken<List<Salesman>>(){}.getType();
        else if ("SalesmanAndDriverHospitalListVO".equalsIgnoreCase(className))
            return new TypeToken<List<SalesmanAndDriverHospitalListVO>>(){}.getType();
        else if ("SavaDiscountNewParam".equalsIgnoreCase(className))
            return new TypeToken<List<SavaDiscountNewParam>>(){}.getType();
        else if ("SaveCodeParam".equalsIgnoreCase(className))
            return new TypeToken<List<SaveCodeParam>>(){}.getType();
        else if ("SaveCollectRecordParam".equalsIgnoreCase(className))
            return new TypeToken<List<SaveCollectRecordParam>>(){}.getType();
        else if ("SaveComplementParam".equalsIgnoreCase(className))
            return new TypeToken<List<SaveComplementParam>>(){}.getType();
        else if ("SaveGiftDTO".equalsIgnoreCase(className))
            return new TypeToken<List<SaveGiftDTO>>(){}.getType();
        else if ("SaveGiftParam".equalsIgnoreCase(className))
            return new TypeToken<List<SaveGiftParam>>(){}.getType();
        else if ("SaveJdOrderNoDTO".equalsIgnoreCase(className))
            return new TypeToken<List<SaveJdOrderNoDTO>>(){}.getType();
        else if ("SaveJdOrderNoParam".equalsIgnoreCase(className))
            return new TypeToken<List<SaveJdOrderNoParam>>(){}.getType();
        else if ("SearchBloodFileVO".equalsIgnoreCase(className))
            return new TypeToken<List<SearchBloodFileVO>>(){}.getType();
        else if ("SendSmsParam".equalsIgnoreCase(className))
            return new TypeToken<List<SendSmsParam>>(){}.getType();
        else if ("SendSmsVO".equalsIgnoreCase(className))
            return new TypeToken<List<SendSmsVO>>(){}.getType();
        else if ("SetUpProductParam".equalsIgnoreCase(className))
            return new TypeToken<List<SetUpProductParam>>(){}.getType();
        else if ("UploadFile".equalsIgnoreCase(className))
            return new TypeToken<List<UploadFile>>(){}.getType();
        else if ("UploadFileParam".equalsIgnoreCase(className))
            return new TypeToken<List<UploadFileParam>>(){}.getType();
        else if ("UserVo".equalsIgnoreCase(className))
            return new TypeToken<List<UserVo>>(){}.getType();
        else if ("WXPayOrderVo".equalsIgnoreCase(className))
            return new TypeToken<List<WXPayOrderVo>>(){}.getType();
        // The fallback is reached when no branch matches, including for
        // ResponsePrintAgreementList, which has a branch only in getTypeForDeserialization. With
        // List of Object, Gson builds each element in its default form. For example, the array
        // [{"id":1}] becomes a list holding one map, where id maps to the Double 1.0.
        return new TypeToken<List<Object>>(){}.getType();
    }

    /**
     * Gets the type for deserialization.
     *
     * @param cls the cls
     * @return the type for deserialization
     */
    public static Type getTypeForDeserialization(Class cls) {
        // Resolves the Type with the same simple-name rules as getListTypeForDeserialization: the
        // package is ignored, arrays and anonymous classes fall through, and a null cls throws
        // NullPointerException here. For the named model classes, the returned Type is the same as
        // cls, so the chain mainly decides which classes fall to Object.
        String className = cls.getSimpleName();
        // The branches run in the same order as in the list method, and also compare
        // case-insensitively with the first match returning. For example, UserVo.class gives
        // "UserVo" and returns the UserVo type. One extra branch at the end handles
        // ResponsePrintAgreementList, which the list method lacks. The literals stay distinct when
        // case is ignored, so adding a branch anywhere gives the same result, provided its literal
        // does not repeat an existing name.
        if ("Agreement".equalsIgnoreCase(className))
            return new TypeToken<Agreement>(){}.getType();
        else if ("AgreementCollect".equalsIgnoreCase(className))
            return new TypeToken<AgreementCollect>(){}.getType();
        else if ("AgreementDiscount".equalsIgnoreCase(className))
            return new TypeToken<AgreementDiscount>(){}.getType();
        else if ("AgreementDiscountInfo".equalsIgnoreCase(className))
            return new TypeToken<AgreementDiscountInfo>(){}.getType();
        else if ("AgreementForRemoveDTO".equalsIgnoreCase(className))
            return new TypeToken<AgreementForRemoveDTO>(){}.getType();
        else if ("AgreementInfoParam".equalsIgnoreCase(className))
            return new TypeToken<AgreementInfoParam>(){}.getType();
        else if ("AgreementInfoVO".equalsIgnoreCase(className))
            return new TypeToken<AgreementInfoVO>(){}.getType();
        else if ("AliPayOrderVO".equalsIgnoreCase(className))
            return new TypeToken<AliPayOrderVO>(){}.getType();
        else if ("BabyEditParam".equalsIgnoreCase(className))
            return new TypeToken<BabyEditParam>(){}.getType();
        else if ("Banner".equalsIgnoreCase(className))
            return new TypeToken<Banner>(){}.getType();
        else if ("BaseInfoIndexVO".equalsIgnoreCase(className))
            return new TypeToken<BaseInfoIndexVO>(){}.getType();
        else if ("CcbPosPayConfirmParam".equalsIgnoreCase(className))
            return new TypeToken<CcbPosPayConfirmParam>(){}.getType();
        else if ("CcbPosPaySearchParam".equalsIgnoreCase(className))
            return new TypeToken<CcbPosPaySearchParam>(){}.getType();
        else if ("ChangeHospitalParam".equalsIgnoreCase(className))
            return new TypeToken<ChangeHospitalParam>(){}.getType();
        else if ("CheckContractStatusParam".equalsIgnoreCase(className))
            return new TypeToken<CheckContractStatusParam>(){}.getType();
        else if ("CheckContractStatusVO".equalsIgnoreCase(className))
            return new TypeToken<CheckContractStatusVO>(){}.getType();
        else if ("ChildPaperTypeDTO".equalsIgnoreCase(className))
            return new TypeToken<ChildPaperTypeDTO>(){}.getType();
        else if ("ClaimHistory".equalsIgnoreCase(className))
            return new TypeToken<ClaimHistory>(){}.getType();
        else if ("CollectFollowParam".equalsIgnoreCase(className))
            return new TypeToken<CollectFollowParam>(){}.getType();
        else if ("CollectFollowVO".equalsIgnoreCase(className))
            return new TypeToken<CollectFollowVO>(){}.getType();
        else if ("CollectInfoVO".equalsIgnoreCase(className))
            return new TypeToken<CollectInfoVO>(){}.getType();
        else if ("CollectListParam".equalsIgnoreCase(className))
            return new TypeToken<CollectListParam>(){}.getType();
        else if ("CollectListVO".equalsIgnoreCase(className))
            return new TypeToken<CollectListVO>(){}.getType();
        else if ("CollectMissionByHospitalDTO".equalsIgnoreCase(className))
            return new TypeToken<CollectMissionByHospitalDTO>(){}.getType();
        else if ("CollectMissionChangeParam".equalsIgnoreCase(className))
            return new TypeToken<CollectMissionChangeParam>(){}.getType();
        else if ("ComplementIndexParam".equalsIgnoreCase(className))
            return new TypeToken<ComplementIndexParam>(){}.getType();
        else if ("ComplementIndexVO".equalsIgnoreCase(className))
            return new TypeToken<ComplementIndexVO>(){}.getType();
        else if ("ComplementSignIndexParam".equalsIgnoreCase(className))
            return new TypeToken<ComplementSignIndexParam>(){}.getType();
        else if ("ComplementSignIndexVO".equalsIgnoreCase(className))
            return new TypeToken<ComplementSignIndexVO>(){}.getType();
        else if ("ComplementSignParam".equalsIgnoreCase(className))
            return new TypeToken<ComplementSignParam>(){}.getType();
        else if ("ConfirmCollectMissionParam".equalsIgnoreCase(className))
            return new TypeToken<ConfirmCollectMissionParam>(){}.getType();
        else if ("ConsentFormShowParam".equalsIgnoreCase(className))
            return new TypeToken<ConsentFormShowParam>(){}.getType();
        else if ("ConsentModifyParam".equalsIgnoreCase(className))
            return new TypeToken<ConsentModifyParam>(){}.getType();
        else if ("Consentform".equalsIgnoreCase(className))
            return new TypeToken<Consentform>(){}.getType();
        else if ("ConsentformInfo".equalsIgnoreCase(className))
            return new TypeToken<ConsentformInfo>(){}.getType();
        else if ("Contract".equalsIgnoreCase(className))
            return new TypeToken<Contract>(){}.getType();
        else if ("ContractBankPay".equalsIgnoreCase(className))
            return new TypeToken<ContractBankPay>(){}.getType();
        else if ("ContractFamily".equalsIgnoreCase(className))
            return new TypeToken<ContractFamily>(){}.getType();
        else if ("ContractParam".equalsIgnoreCase(className))
            return new TypeToken<ContractParam>(){}.getType();
        else if ("ContractPayPhases".equalsIgnoreCase(className))
            return new TypeToken<ContractPayPhases>(){}.getType();
        else if ("ContractRefIdParam".equalsIgnoreCase(className))
            return new TypeToken<ContractRefIdParam>(){}.getType();
        else if ("ContractRefIdVO".equalsIgnoreCase(className))
            return new TypeToken<ContractRefIdVO>(){}.getType();
        else if ("ContractSuppSign".equalsIgnoreCase(className))
            return new TypeToken<ContractSuppSign>(){}.getType();
        else if ("CreateContractParam".equalsIgnoreCase(className))
            return new TypeToken<CreateContractParam>(){}.getType();
        else if ("DeletePayPhotoParam".equalsIgnoreCase(className))
            return new TypeToken<DeletePayPhotoParam>(){}.getType();
        else if ("Driver".equalsIgnoreCase(className))
            return new TypeToken<Driver>(){}.getType();
        else if ("DriverHomePageVO".equalsIgnoreCase(className))
            return new TypeToken<DriverHomePageVO>(){}.getType();
        else if ("DriverListParam".equalsIgnoreCase(className))
            return new TypeToken<DriverListParam>(){}.getType();
        else if ("EInvoiceVO".equalsIgnoreCase(className))
            return new TypeToken<EInvoiceVO>(){}.getType();
        else if ("EditMobileParam".equalsIgnoreCase(className))
            return new TypeToken<EditMobileParam>(){}.getType();
        else if ("EditUserInfoParam".equalsIgnoreCase(className))
            return new TypeToken<EditUserInfoParam>(){}.getType();
        else if ("Family".equalsIgnoreCase(className))
            return new TypeToken<Family>(){}.getType();
        else if ("FamilyInfoParam".equalsIgnoreCase(className))
            return new TypeToken<FamilyInfoParam>(){}.getType();
        else if ("GetMobileParam".equalsIgnoreCase(className))
            return new TypeToken<GetMobileParam>(){}.getType();
        else if ("GiftListParam".equalsIgnoreCase(className))
            return new TypeToken<GiftListParam>(){}.getType();
        else if ("GiftListVO".equalsIgnoreCase(className))
            return new TypeToken<GiftListVO>(){}.getType();
        else if ("HomePageVO".equalsIgnoreCase(className))
            return new TypeToken<HomePageVO>(){}.getType();
        else if ("Hospital".equalsIgnoreCase(className))
            return new TypeToken<Hospital>(){}.getType();
        else if ("InsuranceVO".equalsIgnoreCase(className))
            return new TypeToken<InsuranceVO>(){}.getType();
        else if ("ListDiscountVO".equalsIgnoreCase(className))
            return new TypeToken<ListDiscountVO>(){}.getType();
        else if ("ListMessageParam".equalsIgnoreCase(className))
            return new TypeToken<ListMessageParam>(){}.getType();
        else if ("ListPayPhasesParam".equalsIgnoreCase(className))
            return new TypeToken<ListPayPhasesParam>(){}.getType();
        else if ("LoginParam".equalsIgnoreCase(className))
            return new TypeToken<LoginParam>(){}.getType();
        else if ("MatchAgreementParam".equalsIgnoreCase(className))
            return new TypeToken<MatchAgreementParam>(){}.getType();
        else if ("MessageVO".equalsIgnoreCase(className))
            return new TypeToken<MessageVO>(){}.getType();
        else if ("ModifyUserInfoParam".equalsIgnoreCase(className))
            return new TypeToken<ModifyUserInfoParam>(){}.getType();
        else if ("MyConsultantVO".equalsIgnoreCase(className))
            return new TypeToken<MyConsultantVO>(){}.getType();
        else if ("NoBindListVO".equalsIgnoreCase(className))
            return new TypeToken<NoBindListVO>(){}.getType();
        else if ("PassContractParam".equalsIgnoreCase(className))
            return new TypeToken<PassContractParam>(){}.getType();
        else if ("PosPayOrderVo".equalsIgnoreCase(className))
            return new TypeToken<PosPayOrderVo>(){}.getType();
        else if ("ProtocolStoragePictureAndReportVO".equalsIgnoreCase(className))
            return new TypeToken<ProtocolStoragePictureAndReportVO>(){}.getType();
        else if ("Qa".equalsIgnoreCase(className))
            return new TypeToken<Qa>(){}.getType();
        else if ("RegistParam".equalsIgnoreCase(className))
            return new TypeToken<RegistParam>(){}.getType();
        else if ("RegistVO".equalsIgnoreCase(className))
            return new TypeToken<RegistVO>(){}.getType();
        else if ("RemoveAgrementParam".equalsIgnoreCase(className))
            return new TypeToken<RemoveAgrementParam>(){}.getType();
        else if ("Response".equalsIgnoreCase(className))
            return new TypeToken<Response>(){}.getType();
        else if ("ResponseAgreementInfoVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseAgreementInfoVO>(){}.getType();
        else if ("ResponseAliPayOrderVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseAliPayOrderVO>(){}.getType();
        else if ("ResponseBaseInfoIndexVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseBaseInfoIndexVO>(){}.getType();
        else if ("ResponseCheckContractStatusVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseCheckContractStatusVO>(){}.getType();
        else if ("ResponseCollectInfoVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseCollectInfoVO>(){}.getType();
        else if ("ResponseCollectListVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseCollectListVO>(){}.getType();
        else if ("ResponseComplementIndexVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseComplementIndexVO>(){}.getType();
        else if ("ResponseComplementSignIndexVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseComplementSignIndexVO>(){}.getType();
        else if ("ResponseContractRefIdVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseContractRefIdVO>(){}.getType();
        else if ("ResponseDriverHomePageVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseDriverHomePageVO>(){}.getType();
        else if ("ResponseHomePageVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseHomePageVO>(){}.getType();
        else if ("ResponseInsuranceVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseInsuranceVO>(){}.getType();
        else if ("ResponseList".equalsIgnoreCase(className))
            return new TypeToken<ResponseList>(){}.getType();
        else if ("ResponseListAgreementCollect".equalsIgnoreCase(className))
            return new TypeToken<ResponseListAgreementCollect>(){}.getType();
        else if ("ResponseListCollectFollowVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseListCollectFollowVO>(){}.getType();
        else if ("ResponseListConsentform".equalsIgnoreCase(className))
            return new TypeToken<ResponseListConsentform>(){}.getType();
        else if ("ResponseListContract".equalsIgnoreCase(className))
            return new TypeToken<ResponseListContract>(){}.getType();
        else if ("ResponseListContractPayPhases".equalsIgnoreCase(className))
            return new TypeToken<ResponseListContractPayPhases>(){}.getType();
        else if ("ResponseListDiscountVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseListDiscountVO>(){}.getType();
        else if ("ResponseListDriver".equalsIgnoreCase(className))
            return new TypeToken<ResponseListDriver>(){}.getType();
        else if ("ResponseListEInvoiceVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseListEInvoiceVO>(){}.getType();
        else if ("ResponseListGiftListVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseListGiftListVO>(){}.getType();
        else if ("ResponseListMap".equalsIgnoreCase(className))
            return new TypeToken<ResponseListMap>(){}.getType();
        else if ("ResponseListMessageVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseListMessageVO>(){}.getType();
        else if ("ResponseListMyConsultantVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseListMyConsultantVO>(){}.getType();
        else if ("ResponseListNoBindListVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseListNoBindListVO>(){}.getType();
        else if ("ResponseListQa".equalsIgnoreCase(className))
            return new TypeToken<ResponseListQa>(){}.getType();
        else if ("ResponseListstring".equalsIgnoreCase(className))
            return new TypeToken<ResponseListstring>(){}.getType();
        else if ("ResponsePosPayOrderVo".equalsIgnoreCase(className))
            return new TypeToken<ResponsePosPayOrderVo>(){}.getType();
        else if ("ResponseProtocolStoragePictureAndReportVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseProtocolStoragePictureAndReportVO>(){}.getType();
        else if ("ResponseRegistVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseRegistVO>(){}.getType();
        else if ("ResponseSalesmanAndDriverHospitalListVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseSalesmanAndDriverHospitalListVO>(){}.getType();
        else if ("ResponseSearchBloodFileVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseSearchBloodFileVO>(){}.getType();
        else if ("ResponseSendSmsVO".equalsIgnoreCase(className))
            return new TypeToken<ResponseSendSmsVO>(){}.getType();
        else if ("ResponseUserVo".equalsIgnoreCase(className))
            return new TypeToken<ResponseUserVo>(){}.getType();
        else if ("ResponseWXPayOrderVo".equalsIgnoreCase(className))
            return new TypeToken<ResponseWXPayOrderVo>(){}.getType();
        else if ("Responsestring".equalsIgnoreCase(className))
            return new TypeToken<ResponseString>(){}.getType();
        else if ("Salesman".equalsIgnoreCase(className))
            return new TypeToken<Salesman>(){}.getType();
        else if ("SalesmanAndDriverHospitalListVO".equalsIgnoreCase(className))
            return new TypeToken<SalesmanAndDriverHospitalListVO>(){}.getType();
        else if ("SavaDiscountNewParam".equalsIgnoreCase(className))
            return new TypeToken<SavaDiscountNewParam>(){}.getType();
        else if ("SaveCodeParam".equalsIgnoreCase(className))
            return new TypeToken<SaveCodeParam>(){}.getType();
        else if ("SaveCollectRecordParam".equalsIgnoreCase(className))
            return new TypeToken<SaveCollectRecordParam>(){}.getType();
        else if ("SaveComplementParam".equalsIgnoreCase(className))
            return new TypeToken<SaveComplementParam>(){}.getType();
        else if ("SaveGiftDTO".equalsIgnoreCase(className))
            return new TypeToken<SaveGiftDTO>(){}.getType();
        else if ("SaveGiftParam".equalsIgnoreCase(className))
            return new TypeToken<SaveGiftParam>(){}.getType();
        else if ("SaveJdOrderNoDTO".equalsIgnoreCase(className))
            return new TypeToken<SaveJdOrderNoDTO>(){}.getType();
        else if ("SaveJdOrderNoParam".equalsIgnoreCase(className))
            return new TypeToken<SaveJdOrderNoParam>(){}.getType();
        else if ("SearchBloodFileVO".equalsIgnoreCase(className))
            return new TypeToken<SearchBloodFileVO>(){}.getType();
        else if ("SendSmsParam".equalsIgnoreCase(className))
            return new TypeToken<SendSmsParam>(){}.getType();
        else if ("SendSmsVO".equalsIgnoreCase(className))
            return new TypeToken<SendSmsVO>(){}.getType();
        else if ("SetUpProductParam".equalsIgnoreCase(className))
            return new TypeToken<SetUpProductParam>(){}.getType();
        else if ("UploadFile".equalsIgnoreCase(className))
            return new TypeToken<UploadFile>(){}.getType();
        else if ("UploadFileParam".equalsIgnoreCase(className))
            return new TypeToken<UploadFileParam>(){}.getType();
        else if ("UserVo".equalsIgnoreCase(className))
            return new TypeToken<UserVo>(){}.getType();
        else if ("WXPayOrderVo".equalsIgnoreCase(className))
            return new TypeToken<WXPayOrderVo>(){}.getType();
        else if ("ResponsePrintAgreementList".equalsIgnoreCase(className))
            return new TypeToken<ResponsePrintAgreementList>(){}.getType();
        // Reached only when the simple name matches none of the branches. With a target of Object,
        // Gson returns its untyped form: a JSON object becomes a map, an array a list, a number a
        // Double, a string a String and true or false a Boolean. For example, {"code":0} becomes a
        // map with code mapped to 0.0. A caller expecting a model class then gets a
        // ClassCastException where it uses the value.
        return new TypeToken<Object>(){}.getType();
    }
}
