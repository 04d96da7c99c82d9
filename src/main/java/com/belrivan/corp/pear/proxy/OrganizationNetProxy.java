/*
 * Sends department and staff changes for the current corporation to a remote service via Retrofit,
 * and keeps a shared in-memory cache of fetched organization trees keyed by department id string.
 * Each request method first re-reads the user id, corporation id and token, then builds a call and
 * enqueues it asynchronously. When the response arrives, it adjusts or evicts cache entries and
 * then passes the response to the caller's callback. Only fetchOrganization adds entries to the
 * cache; the other operations patch or drop entries so that a later fetch returns current data.
 * The interface's other method names delegate to these implementations.
 */
package com.belrivan.corp.pear.proxy;

import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.AttdAdminBean;
import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.bean.request.AddAttendancerRequestBean;
import com.belrivan.corp.pear.bean.request.AddDepartmentMembersRequestBean;
import com.belrivan.corp.pear.bean.request.AddDepartmentRequestBean;
import com.belrivan.corp.pear.bean.request.ModifyDepartmentNameRequestBean;
import com.belrivan.corp.pear.bean.request.ModifyDepartmentParentRequestBean;
import com.belrivan.corp.pear.bean.request.RemoveAttdFromDepartmentRequest;
import com.belrivan.corp.pear.bean.request.RemoveDepartmentRequestBean;
import com.belrivan.corp.pear.bean.response.AddDepartmentMembersResponseBean;
import com.belrivan.corp.pear.bean.response.AddDepartmentResponseBean;
import com.belrivan.corp.pear.bean.response.OrganizationResponseBean;
import com.belrivan.corp.pear.bean.response.StaffsDepartmentResponseBean;
import com.belrivan.corp.pear.interfaces.IDepartmentNet;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.os.Binder;
import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Lazily created single instance; every caller shares its credentials, its last-created call
 * fields and its organizationCache.
 */
public class OrganizationNetProxy implements IDepartmentNet {
    private static OrganizationNetProxy instance;

    /**
     * Loaded in initialize and reloaded by getCorporationsService if it is still null when a
     * request is made.
     */
    private CorporationsService corporationsService;
    /**
     * userId, corporationId and token are overwritten by refreshUserInfo at the start of each
     * request method, so every request carries the credentials current at call time.
     */
    private String userId;
    private String corporationId;
    private String token;
    /**
     * Each call field holds the most recently created call for its operation; that object is
     * cancelled and only its clone is sent.
     */
    private Call<OrganizationResponseBean> organizationCall;
    private Call<AddDepartmentResponseBean> addDepartmentCall;
    private Call<OrganizationResponseBean> modifyDepartmentParentCall;
    private Call<AddDepartmentMembersResponseBean> addDepartmentMembersCall;
    private Call<RetrofitUtils.BaseResponse> removeDepartmentCall;
    private Call<RetrofitUtils.BaseResponse> modifyDepartmentNameCall;
    private Call<RetrofitUtils.BaseResponse> addDepartmentAttdCall;
    private Call<RetrofitUtils.BaseResponse> removeAttdFromDepartmentCall;
    /**
     * Relays to whatever callback is in userCallback, so renameDepartment must store the caller's
     * callback before enqueueing with this relay.
     */
    private Callback<RetrofitUtils.BaseResponse> modifyNameCallback;
    Callback<RetrofitUtils.BaseResponse> userCallback;
    /**
     * Relays to userStaffsCallback in the same way that modifyNameCallback relays to userCallback.
     */
    private Callback<StaffsDepartmentResponseBean> staffsCallback;
    Callback<StaffsDepartmentResponseBean> userStaffsCallback;
    /**
     * Keys are organization ids as strings, because every writer converts the id with "" + id;
     * values are the beans from fetchOrganization, which the other operations patch in place or
     * evict.
     */
    final HashMap<String, OrganizationBean> organizationCache = new HashMap<>();
    private final DepartmentNetBinder binder = new DepartmentNetBinder(this);

    /**
     * 删除用户
     */
    private OrganizationUserBean removeUserById(List<OrganizationUserBean> users, String removeId) {
        // Removes only the first user whose id, turned into a string, equals removeId; returns
        // that user, or null when nothing matches or either argument is null.
        if (users != null && removeId != null) {
            int len = users.size();
            for (int i = 0; i < len; i++) {
                // Concatenating with "" converts any id type to text, so a numeric id 42 matches
                // the string "42".
                String userId = "" + users.get(i).getUserId();
                if (removeId.equals(userId)) {
                    // Returning right after remove(i) keeps the loop from reading past the list,
                    // which is now one shorter than len.
                    return users.remove(i);
                }
            }
        }
        return null;
    }

    public static OrganizationNetProxy getInstance() {
        // The instance is created on first call only; every later call returns the same object and
        // its state.
        if (instance == null) {
            instance = new OrganizationNetProxy();
        }

        return instance;
    }

    private OrganizationNetProxy() {
        initialize();
    }

    private CorporationsService getCorporationsService() {
        // Fetches the service again only when the field is still null, for example if the
        // application had not created it yet when initialize ran.
        if (corporationsService == null) {
            corporationsService = AttendanceApplication.getCorporationsService();
        }

        return corporationsService;
    }

    private void initialize() {
        // Loads credentials and builds the two relay callbacks once; the credentials are replaced
        // again before every request.
        corporationsService = AttendanceApplication.getCorporationsService();
        userId = PearUserInfoUtil.getUserId();
        corporationId = PearUserInfoUtil.getCorporationId();
        token = PearUserInfoUtil.getToken();
        modifyNameCallback = new Callback<RetrofitUtils.BaseResponse>() {
            @Override
            public void onFailure(Throwable t) {
                userCallback.onFailure(t);
            }

            @Override
            public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
                userCallback.onResponse(response, retrofit);
            }
        };
        staffsCallback = new Callback<StaffsDepartmentResponseBean>() {
            @Override
            public void onFailure(Throwable t) {
                userStaffsCallback.onFailure(t);
            }

            @Override
            public void onResponse(Response<StaffsDepartmentResponseBean> response, Retrofit retrofit) {
                userStaffsCallback.onResponse(response, retrofit);
            }
        };
    }

    @Override
    public void modifyDepartmentParent(final String oldParentId,
                                  final String targetParentId,
                                  final String departmentId,
                                  final Callback<OrganizationResponseBean> callback) {
        refreshUserInfo();
        // No request is sent when the old parent id is null or equals the target; the caller gets
        // onFailure with an explanatory exception.
        if (oldParentId != null) {
            if (!oldParentId.equals(targetParentId)) {
                modifyDepartmentParentCall = getCorporationsService().modifyDepartmentParent(token,
                        new ModifyDepartmentParentRequestBean(userId, corporationId, oldParentId, targetParentId, departmentId));
                // The created call is cancelled and only a clone is enqueued, so the request runs
                // once, from the clone; this cancel-then-clone step repeats in every request
                // method.
                modifyDepartmentParentCall.cancel();
                modifyDepartmentParentCall.clone().enqueue(new Callback<OrganizationResponseBean>() {
                    @Override
                    public void onFailure(Throwable t) {
                        callback.onFailure(t);
                    }

                    @Override
                    public void onResponse(Response<OrganizationResponseBean> response, Retrofit retrofit) {
                        switch (RetrofitUtils.checkResponse(response, null)) {
                            // Only when checkResponse returns 0 is the cache touched: the old
                            // parent's entry is dropped because its children changed, and a cached
                            // copy of the moved department gets its new parent id.
                            case 0:
                                // 清除原父级部门的缓存
                                organizationCache.remove(oldParentId);
                                OrganizationBean target = organizationCache.get(departmentId);
                                if (target != null) {
                                    target.setParentOrganizationId(targetParentId);
                                }
                                break;
                        }
                        // The caller's callback gets the response for every checkResponse result,
                        // after any cache changes are made.
                        callback.onResponse(response, retrofit);
                    }
                });
            } else {
                callback.onFailure(new Exception("目标的上级部门与原上级部门一样"));
            }
        } else {
            callback.onFailure(new Exception("原上级部门ID为空"));
        }
    }

    @Override
    public void addDepartmentMembers2(final String parentId,
                                      final String departmentId,
                                      final List<String> memberIds,
                                      final Callback<AddDepartmentMembersResponseBean> callback) {
        refreshUserInfo();
        addDepartmentMembersCall = getCorporationsService().addDepartmentMembers(token,
                new AddDepartmentMembersRequestBean(userId, corporationId, departmentId, memberIds));
        addDepartmentMembersCall.cancel();
        addDepartmentMembersCall.clone().enqueue(new Callback<AddDepartmentMembersResponseBean>() {
            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Response<AddDepartmentMembersResponseBean> response, Retrofit retrofit) {
                switch (RetrofitUtils.checkResponse(response, null)) {
                    case 0:
                        // The parent is read before its entry is evicted, so its user list can
                        // still be pruned through this reference even though the cache no longer
                        // holds it.
                        OrganizationBean parent = organizationCache.get(parentId);
                        // 清除两个部门的缓存
                        organizationCache.remove(parentId);
                        organizationCache.remove(departmentId);
                        if (parent != null) {
                            // 从父部门中移除已调入目标部门的人员
                            List<OrganizationUserBean> parentPersons = parent.getUsers();
                            // Each moved member id is removed from the parent's user list; ids not
                            // found are ignored by removeUserById.
                            if (parentPersons != null && memberIds != null) {
                                for (String memberId : memberIds) {
                                    removeUserById(parentPersons, memberId);
                                }
                            }
                        }
                        break;
                }
                callback.onResponse(response, retrofit);
            }
        });
    }

    @Override
    public void addDepartment2(final String parentId,
                               String departmentName,
                               final Callback<AddDepartmentResponseBean> callback) {
        refreshUserInfo();
        // The single name is wrapped in a one-element array for the request bean.
        addDepartmentCall = getCorporationsService().addDepartment(token, new AddDepartmentRequestBean(userId, corporationId, parentId, new String[]{departmentName}));
        // 取消该调用，以其副本发起请求
        addDepartmentCall.cancel();
        // 完成部门的增加
        addDepartmentCall.clone().enqueue(new Callback<AddDepartmentResponseBean>() {
            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Response<AddDepartmentResponseBean> response, Retrofit retrofit) {
                switch (RetrofitUtils.checkResponse(response, null)) {
                    case 0:
                        // If the parent is cached, each department returned by the server is
                        // appended to the parent's sub-organization list as a new bean holding
                        // only its id and name, so the cached tree shows it without a refetch.
                        OrganizationBean parent = organizationCache.get(parentId);
                        if (parent != null) {
                            AddDepartmentResponseBean.Data data = response.body().getData();
                            if (data != null) {
                                List<AddDepartmentResponseBean.Data.Department> departments = data.getDepartments();
                                List<OrganizationBean> subOrganizations = parent.getOrganizations();
                                for (AddDepartmentResponseBean.Data.Department department : departments) {
                                    OrganizationBean subOrganization = new OrganizationBean(department.getDepartmentId(),
                                            department.getDepartmentName());
                                    subOrganizations.add(subOrganization);
                                }
                            }
                        }
                        break;
                }
                callback.onResponse(response, retrofit);
            }
        });
    }

    @Override
    public void addDepartmentAttendancers(final String departmentId,
                                        final List<String> attendancerIds,
                                        final Callback<RetrofitUtils.BaseResponse> callback) {
        // Credentials are refreshed first because the corporation id is sent as a separate
        // argument next to the request bean.
        refreshUserInfo();
        // 在新部门中增加人员
        addDepartmentAttdCall = getCorporationsService().addDepartmentAttd(token,
                corporationId,
                new AddAttendancerRequestBean(userId, departmentId, attendancerIds));
        // 取消该调用，以其副本发起请求
        addDepartmentAttdCall.cancel();
        // 完成人员的增加
        addDepartmentAttdCall.clone().enqueue(new Callback<RetrofitUtils.BaseResponse>() {
            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
                // 当目标部门的人员变动了，清除原来的缓存
                organizationCache.remove(departmentId);
                callback.onResponse(response, retrofit);
            }
        });
    }

    @Override
    public void deleteDepartment(final String departmentId,
                                 final Callback<RetrofitUtils.BaseResponse> callback) {
        refreshUserInfo();
        removeDepartmentCall = getCorporationsService().removeDepartment(token, new RemoveDepartmentRequestBean(corporationId, userId,
                departmentId));
        // 取消该调用，以其副本发起请求
        removeDepartmentCall.cancel();
        // 发起新的调用
        removeDepartmentCall.clone().enqueue(new Callback<RetrofitUtils.BaseResponse>() {
            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
                // 从缓存中删除该部门
                organizationCache.remove(departmentId);
                callback.onResponse(response, retrofit);
            }
        });
    }

    @Override
    public void fetchOrganization(String departmentId,
                                  boolean containsSub,
                                  boolean containsPerson,
                                  final OrganizationBean parent,
                                  final Callback<OrganizationResponseBean> callback) {
        refreshUserInfo();
        // Sent as query parameters: the user id, the organization id and a depth of "2" always;
        // containsSub does not change this map.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);
        paramsMap.put("organizationId", departmentId);
        paramsMap.put("depth", "2");
        // With containsPerson, four flags set to "1" ask for people, people in sub-departments,
        // head images and phone numbers; without it, none of these keys are sent.
        if (containsPerson) {
            paramsMap.put("isShowPerson", "1");
            paramsMap.put("isShowSubPerson", "1");
            paramsMap.put("isShowHeadImg", "1");
            paramsMap.put("isShowTel", "1");
        }
        organizationCall = getCorporationsService().getOrganizationArchitecture(token,
                corporationId,
                paramsMap);
        // 取消该调用，以其副本发起请求
        organizationCall.cancel();
        organizationCall.clone().enqueue(new Callback<OrganizationResponseBean>() {
            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(Response<OrganizationResponseBean> response, Retrofit retrofit) {
                switch (RetrofitUtils.checkResponse(response, null)) {
                    case 0:
                        // The returned organization is filled in with context before it is cached,
                        // so cached beans already know their parent and each admin and user knows
                        // its department.
                        OrganizationBean departmentBean = response.body().getOrganization();
                        if (departmentBean != null) {
                            // 设置父部门的id和name
                            if (parent != null) {
                                // Parent id and name come from the bean passed in by the caller,
                                // not from the response; with a null parent they are left as
                                // received.
                                departmentBean.setParentOrganizationId("" + parent.getOrganizationId());
                                departmentBean.setParentOrganizationName(parent.getOrganizationName());
                            }

                            // 为组织的管理员设置所属部门的id和name
                            List<AttdAdminBean> attdAdminBeans = departmentBean.getAttdAdmins();
                            if (attdAdminBeans != null) {
                                for (AttdAdminBean bean : attdAdminBeans) {
                                    // Admins get the department id as a string, while users below
                                    // get the id as returned by getOrganizationId.
                                    bean.setDepartmentId("" + departmentBean.getOrganizationId());
                                    bean.setDepartmentName(departmentBean.getOrganizationName());
                                }
                            }

                            // 为所有员工设置所属部门的id和name
                            List<OrganizationUserBean> users = departmentBean.getUsers();
                            if (users != null) {
                                for (OrganizationUserBean u : users) {
                                    u.setDepartmentId(departmentBean.getOrganizationId());
                                    u.setDepartmentName(departmentBean.getOrganizationName());
                                }
                            }
                            // 添加到缓存
                            organizationCache.put("" + departmentBean.getOrganizationId(), departmentBean);
                        }
                        break;
                }
                callback.onResponse(response, retrofit);
            }
        });
    }

    /**
     * Holds a reference back to the proxy; the binder field creates one with this, so code that
     * receives the binder can reach the shared instance.
     */
    public class DepartmentNetBinder extends Binder {
        final OrganizationNetProxy proxy;

        public DepartmentNetBinder(OrganizationNetProxy proxy) {
            this.proxy = proxy;
        }
    }

    /**
     * Re-reads id, corporation id and token from PearUserInfoUtil; public, so code that holds the
     * instance can also refresh the credentials directly.
     */
    public void refreshUserInfo() {
        userId = PearUserInfoUtil.getUserId();
        corporationId = PearUserInfoUtil.getCorporationId();
        token = PearUserInfoUtil.getToken();
    }

    /**
     * 人员部门调整
     */
    @Override
    public void removeDepartmentAttendancer(String mOldDepartmentId,
                                 String staffId,
                                 String mAddDepartmentId,
                                 Callback<RetrofitUtils.BaseResponse> callback) {
        refreshUserInfo();
        // The old department id goes in the path argument and the staff id plus target department
        // id go in the request body.
        removeAttdFromDepartmentCall = getCorporationsService().removeAttdFromDepartment(token,
                mOldDepartmentId,
                new RemoveAttdFromDepartmentRequest(staffId, mAddDepartmentId));
        // 取消该调用，以其副本发起请求
        removeAttdFromDepartmentCall.cancel();
        // 完成部门的修改
        removeAttdFromDepartmentCall.clone().enqueue(new Callback<RetrofitUtils.BaseResponse>() {
            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }

            // The response is passed on as is; this operation neither reads nor changes
            // organizationCache.
            @Override
            public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
                callback.onResponse(response, retrofit);
            }
        });
    }

    @Override
    public void renameDepartment(String departmentId, String newName,
                                 Callback<RetrofitUtils.BaseResponse> callback) {
        refreshUserInfo();
        // Stored before enqueueing because modifyNameCallback reads userCallback only when the
        // response or failure arrives; a later rename replaces it.
        userCallback = callback;
        modifyDepartmentNameCall = getCorporationsService().modifyDepartmentName(token,
                new ModifyDepartmentNameRequestBean(userId, corporationId,
                        departmentId,
                        newName));
        // 取消该调用，以其副本发起请求
        modifyDepartmentNameCall.cancel();
        // 完成部门的修改
        modifyDepartmentNameCall.clone().enqueue(modifyNameCallback);
    }

    @Override
    public void getOrganization(String departmentId, boolean containsSub, boolean containsPerson,
                                OrganizationBean parent, Callback<OrganizationResponseBean> callback) {
        // getOrganization and loadOrganization both delegate unchanged to fetchOrganization.
        fetchOrganization(departmentId, containsSub, containsPerson, parent, callback);
    }

    @Override
    public void loadOrganization(String departmentId, boolean containsSub, boolean containsPerson,
                                 OrganizationBean parent, Callback<OrganizationResponseBean> callback) {
        fetchOrganization(departmentId, containsSub, containsPerson, parent, callback);
    }

    @Override
    public void addDepartment(String parentId, String departmentName, Callback<AddDepartmentResponseBean> callback) {
        // Delegates unchanged to addDepartment2.
        addDepartment2(parentId, departmentName, callback);
    }

    @Override
    public void addDepartmentMembers(String parentId, String departmentId, List<String> memberIds,
                                     Callback<AddDepartmentMembersResponseBean> callback) {
        // Delegates unchanged to addDepartmentMembers2.
        addDepartmentMembers2(parentId, departmentId, memberIds, callback);
    }

    @Override
    public void modifyDepartmentName(String departmentId, String newName, Callback<RetrofitUtils.BaseResponse> callback) {
        // Delegates to renameDepartment, which sets userCallback for the relay.
        renameDepartment(departmentId, newName, callback);
    }

    @Override
    public void addAttendants(String departmentId, List<String> attendancerIds, Callback<RetrofitUtils.BaseResponse> callback) {
        // Delegates unchanged to addDepartmentAttendancers.
        addDepartmentAttendancers(departmentId, attendancerIds, callback);
    }

    @Override
    public void removeAttdFromDepartment(String token, String staffId, String departmentId,
                                         Callback<RetrofitUtils.BaseResponse> callback) {
        // Passes departmentId as both the old and the target department id.
        removeDepartmentAttendancer(departmentId, staffId, departmentId, callback);
    }

    /**
     * 将员工移出部门（调回公司根部门）
     */
    @Override
    public void removeUsersFromDepartment(String departmentId, String token, List<String> userIds,
                                          Callback<AddDepartmentMembersResponseBean> callback) {
        // The corporation id is used as the target department id, and parentId is null, so the
        // cached parent lookup finds nothing to prune, and the entry keyed by the corporation id
        // is evicted once the server accepts the change.
        addDepartmentMembers2(null, PearUserInfoUtil.getCorporationId(), userIds, callback);
    }
}
